/*
 * Adds status and type filters to the inherited user and paging fields; all values travel as
 * strings.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Paged coupon list request, filtered by status and type.
 */
public class CouponParams extends GetUserinfoParams {

    public String status;
    public String type;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
