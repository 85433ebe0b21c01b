/*
 * Holds a status code and message, with data carrying a second code and the codekey.
 */
package com.sybetix.miaoxu.model;

/**
 * Verification code response: the code and the key to send back with it.
 */
public class VerifyCodeInfo {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This int code is the verification code itself, separate from the outer status code of
         * the same name.
         */
        public int code;
        public String codekey;

        public int getCode() {
            return code;
        }

        public String getCodekey() {
            return codekey;
        }
    }
}
