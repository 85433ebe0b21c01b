/*
 * Only a status code and message are kept; their getters add no logic.
 */
package com.sybetix.miaoxu.model;

/**
 * Logout and profile-edit response; only code and msg are read.
 */
public class LoginOutInfo {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
