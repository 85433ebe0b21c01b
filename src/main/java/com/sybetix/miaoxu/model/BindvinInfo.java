/*
 * Serves several different calls, because each of their replies is read only for its status code
 * and message.
 */
package com.sybetix.miaoxu.model;

/**
 * Response of the VIN bind, car delete, unbind, password and account-cancel calls; only code and
 * msg are read.
 */
public class BindvinInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
