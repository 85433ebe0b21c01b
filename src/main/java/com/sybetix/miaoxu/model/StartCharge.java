/*
 * Holds the status code, message and the new order's id; order_id is text and stays null when
 * never assigned.
 */
package com.sybetix.miaoxu.model;

/**
 * Start-charge response: code, msg and the order id of the new charge.
 */
public class StartCharge {

    public int code;
    public String msg;
    public String order_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrder_id() {
        return order_id;
    }
}
