/*
 * Holds a status code, a message and a paged list of coupon records, nested the same way as
 * IntegralHistoryInfo: data is a DataBeanX with count, total_page and the record list. Each record
 * mixes string fields with four fields typed Object. No method here converts or checks any of
 * them; getters and setters only move references.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class IntegralInfo {

    public int code;
    public String msg;
    /**
     * Null until set, so callers reading data.data need a null check at both levels.
     */
    public DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * A string count next to an int page total; parse the count before doing arithmetic.
         */
        public String count;
        public int total_page;
        public List<DataBean> data;

        public String getCount() {
            return count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record with a station reference, coupon name, type, amount, limit, usable days and
         * integral cost, all kept as strings apart from four Object fields.
         */
        public static class DataBean {

            public String id;
            public String owner_id;
            public String station_id;
            public String station_name;
            public String coupon_name;
            public String coupon_type;
            /**
             * Amount and limit are both strings, so comparing them numerically needs both parsed
             * first.
             */
            public String coupon_amount;
            /**
             * Typed Object, as are discount_ser, updated_at and use_range, so each holds whatever
             * value is assigned. With Gson, for example, a JSON number arrives as a Double and a
             * JSON object arrives as a map, so readers must check the runtime type before casting.
             */
            public Object discount;
            public String coupon_limit;
            public Object discount_ser;
            /**
             * A day count kept as text, so adding it to a date needs parsing to a number first.
             */
            public String useable_day;
            public String use_type;
            /**
             * create_at is a String while updated_at is an Object, so the two timestamps cannot be
             * handled the same way.
             */
            public String create_at;
            public Object updated_at;
            public Object use_range;
            /**
             * plat_type and use_type are free text, and no allowed values are listed here.
             */
            public String plat_type;
            /**
             * Integral cost kept as text; comparing it numerically needs parsing first, because in
             * string order "100" comes before "20".
             */
            public String consume_integral;

            public String getId() {
                return id;
            }

            public String getOwner_id() {
                return owner_id;
            }

            public String getStation_id() {
                return station_id;
            }

            public String getStation_name() {
                return station_name;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public Object getDiscount() {
                return discount;
            }

            public String getCoupon_limit() {
                return coupon_limit;
            }

            public Object getDiscount_ser() {
                return discount_ser;
            }

            public String getUseable_day() {
                return useable_day;
            }

            public String getUse_type() {
                return use_type;
            }

            public String getCreate_at() {
                return create_at;
            }

            public Object getUpdated_at() {
                return updated_at;
            }

            public Object getUse_range() {
                return use_range;
            }

            public String getPlat_type() {
                return plat_type;
            }

            public String getConsume_integral() {
                return consume_integral;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOwner_id(String owner_id) {
                this.owner_id = owner_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public void setStation_name(String station_name) {
                this.station_name = station_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public void setCoupon_limit(String coupon_limit) {
                this.coupon_limit = coupon_limit;
            }

            public void setDiscount_ser(Object discount_ser) {
                this.discount_ser = discount_ser;
            }

            public void setUseable_day(String useable_day) {
                this.useable_day = useable_day;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            public void setUpdated_at(Object updated_at) {
                this.updated_at = updated_at;
            }

            public void setUse_range(Object use_range) {
                this.use_range = use_range;
            }

            public void setPlat_type(String plat_type) {
                this.plat_type = plat_type;
            }

            public void setConsume_integral(String consume_integral) {
                this.consume_integral = consume_integral;
            }
        }
    }
}
