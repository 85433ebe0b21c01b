/*
 * Request parameters that add one string coupon id to the fields inherited from GetUserinfoParams.
 */
package com.sybetix.miaoxu.model.params;

public class GetCouponInterParams extends GetUserinfoParams{

    public String coupon_id;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }
}
