/*
 * Holds an int status code and a text msg behind getters, nothing else.
 */
package com.sybetix.miaoxu.model;

/**
 * Guest-login and set-money response; only code and msg are read.
 */
public class SetMoneyInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
