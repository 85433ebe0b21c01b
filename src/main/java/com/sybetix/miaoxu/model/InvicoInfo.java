/*
 * Keeps only a status code and message, each returned unchanged by its getter.
 */
package com.sybetix.miaoxu.model;

/**
 * Make-invoice response; only code and msg are read.
 */
public class InvicoInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
