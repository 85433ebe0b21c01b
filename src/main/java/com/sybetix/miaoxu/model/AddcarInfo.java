/*
 * Carries only a status code and message; the getters return the public fields unchanged.
 */
package com.sybetix.miaoxu.model;

/**
 * Add-car response; only code and msg are read.
 */
public class AddcarInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
