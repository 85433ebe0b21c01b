/*
 * Adds eight text fields to the inherited ones, each set through its own setter; none are read
 * back in this class, and any left unset stays null.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Charge request; act tells the server what to do with the pile or order.
 */
public class ChargeParams extends GetUserinfoParams {

    public String act;
    public String pileid;
    public String chargePortIndex;
    /**
     * Mode and limit are Strings, so a numeric limit such as 50 is passed as "50" and formatted by
     * the caller.
     */
    public String chargeMode;
    public String chargeLimit;
    public String coupon_id;
    public String order_id;
    public String pay_type;

    public void setAct(String act) {
        this.act = act;
    }

    public void setPileid(String pileid) {
        this.pileid = pileid;
    }

    public void setChargePortIndex(String chargePortIndex) {
        this.chargePortIndex = chargePortIndex;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setChargeLimit(String chargeLimit) {
        this.chargeLimit = chargeLimit;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
