/*
 * Holds an int status code and a text msg, read back through plain getters.
 */
package com.sybetix.miaoxu.model;

/**
 * Refund-request and machine-login response; only code and msg are read.
 */
public class RechargeBackInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
