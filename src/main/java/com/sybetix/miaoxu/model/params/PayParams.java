/*
 * Adds the amount and act, both strings, to the inherited user fields; no amount formatting or
 * range check happens here.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Recharge request: the amount and the pay channel in act.
 */
public class PayParams extends GetUserinfoParams {

    public String money;
    public String act;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAct(String act) {
        this.act = act;
    }
}
