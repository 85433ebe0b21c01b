/*
 * Both fields start null, and nothing here requires one of them to be set or forbids setting both.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Pile request: the scanned pile id, or the order id of an appointment.
 */
public class PileChargeParams extends GetUserinfoParams {

    public String pid;
    public String order_id;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
