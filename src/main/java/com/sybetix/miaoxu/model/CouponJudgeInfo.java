/*
 * Holds coupon data as a flat record: creation time, platform type, owner, name, two discount
 * values, limit, usable days, id, type and amount, next to a status code and message. Nothing here
 * parses or checks any field.
 */
package com.sybetix.miaoxu.model;

public class CouponJudgeInfo {

    public String create_at;
    public String plat_type;
    public String owner_id;
    public String coupon_name;
    /**
     * Both discount values are Strings, so applying them needs parsing; Double.parseDouble("0.9")
     * gives 0.9, while null throws.
     */
    public String discount;
    public String discount_ser;
    public String coupon_limit;
    /**
     * Kept as text, so a day count like "30" must be parsed before date math.
     */
    public String useable_day;
    public String id;
    public String coupon_type;
    /**
     * Typed as Object, so its runtime class depends on what was assigned; callers must test with
     * instanceof, for example a String versus a Number, before casting.
     */
    public Object coupon_amount;
    public String msg;
    /**
     * Defaults to 0 when unset, indistinguishable from an explicit 0.
     */
    public int code;

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getPlat_type() {
        return plat_type;
    }

    public void setPlat_type(String plat_type) {
        this.plat_type = plat_type;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_ser() {
        return discount_ser;
    }

    public void setDiscount_ser(String discount_ser) {
        this.discount_ser = discount_ser;
    }

    public String getCoupon_limit() {
        return coupon_limit;
    }

    public void setCoupon_limit(String coupon_limit) {
        this.coupon_limit = coupon_limit;
    }

    public String getUseable_day() {
        return useable_day;
    }

    public void setUseable_day(String useable_day) {
        this.useable_day = useable_day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public Object getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(Object coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
