/*
 * Adds the coupon id and the amount, both strings, to the inherited user and station fields.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Coupon check for an amount at a station.
 */
public class CouponJudgeParams extends GetUserinfoParams {

    public String uc_id;
    public String money;

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
