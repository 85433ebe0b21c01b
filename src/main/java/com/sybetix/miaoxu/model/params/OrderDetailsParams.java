/*
 * Adds the order id, as a string, to the inherited user fields.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Order details request.
 */
public class OrderDetailsParams extends GetUserinfoParams {

    public String orderid;

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
