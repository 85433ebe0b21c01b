/*
 * Carries an int status code and a text msg; the getters only return the public fields.
 */
package com.sybetix.miaoxu.model;

/**
 * Alipay order response; msg carries the order string handed to the pay SDK.
 */
public class PayInfos {

    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
