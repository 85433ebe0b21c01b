/*
 * Adds a single text field to the inherited ones; money stays null until setMoney is called.
 */
package com.sybetix.miaoxu.model;

import com.sybetix.miaoxu.model.params.GetUserinfoParams;

/**
 * Set-money request: the minimum charge amount, on top of the user fields.
 */
public class SetMoneyParams extends GetUserinfoParams {

    public String money;

    public void setMoney(String money) {
        this.money = money;
    }
}
