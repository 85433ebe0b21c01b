/*
 * Holds an int status code and a text msg behind getters, nothing else.
 */
package com.sybetix.miaoxu.model;

/**
 * Join-group response; only code and msg are read.
 */
public class jsonGroupInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
