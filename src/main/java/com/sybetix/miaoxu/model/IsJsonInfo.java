/*
 * Response holder for one station's chat state, with code, msg and a data object.
 */
package com.sybetix.miaoxu.model;

/**
 * Group-chat state of a station: whether the user has joined, and the chat page.
 */
public class IsJsonInfo {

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

        public boolean is_join;
        public String url;

        /**
         * The getter is named isIs_join to match the is_join field.
         */
        public boolean isIs_join() {
            return is_join;
        }

        public String getUrl() {
            return url;
        }
    }
}
