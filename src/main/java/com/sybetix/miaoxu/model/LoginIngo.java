/*
 * Holds the login reply. token and pwd_hash sit at the top level next to code, while uid is nested
 * under data.
 */
package com.sybetix.miaoxu.model;

/**
 * Login response: the session token and password hash, and the user id in data.
 */
public class LoginIngo {

    public int code;
    public String msg;
    public String token;
    public String pwd_hash;
    /**
     * getUid can only be reached through data, and nothing here checks that data is non-null.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getPwd_hash() {
        return pwd_hash;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String uid;

        public String getUid() {
            return uid;
        }
    }
}
