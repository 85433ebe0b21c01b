/*
 * Adds order_id and act, both strings, to the inherited user fields; nothing here checks either
 * value.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Order request for one order id.
 */
public class PersonalOrderParams extends GetUserinfoParams {

    public String order_id;
    public String act;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setAct(String act) {
        this.act = act;
    }
}
