/*
 * Same shape as the avatar upload response except that code is a String, so it must be compared
 * with equals, not ==.
 */
package com.sybetix.miaoxu.model;

/**
 * Car picture upload response; code comes as text here.
 */
public class UploadPicInfo {

    public String code;
    public String msg;
    public DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String pic_url;

        public String getPic_url() {
            return pic_url;
        }
    }
}
