/*
 * Holds an int status code, a message and a nested data object whose single field pic_url is text.
 */
package com.sybetix.miaoxu.model;

/**
 * Avatar upload response; data holds the path of the stored picture.
 */
public class UpLoadInfo {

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

    /**
     * data may be null, so read pic_url only after checking it.
     */
    public static class DataBean {

        public String pic_url;

        public String getPic_url() {
            return pic_url;
        }
    }
}
