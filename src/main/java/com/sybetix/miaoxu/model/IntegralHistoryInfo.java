/*
 * Holds a status code, a message and a paged block of history records, each record a flat set of
 * string fields. The outer data field is a DataBeanX, which wraps a total count, a page total and
 * the list of DataBean records. Reading one record therefore takes data.data.get(i).
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class IntegralHistoryInfo   {

    public int code;
    public String msg;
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
         * count is a string while total_page is an int, so comparing or summing the count needs
         * parsing first; total_page reads 0 when never set.
         */
        public String count;
        public int total_page;
        /**
         * Null when never set; an empty list and an unset list are different cases for a caller
         * looping over it.
         */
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
         * One history entry with every value kept as a string, including the ids, integral and
         * created_at; nothing here parses or formats them.
         */
        public static class DataBean {

            public String id;
            public String uid;
            public String type;
            /**
             * Text rather than a number, so totalling these values needs parsing, and text that is
             * not numeric will fail to parse.
             */
            public String integral;
            public String created_at;
            public String charge_order_id;
            public String coupon_id;
            public String coupon_name;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getType() {
                return type;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCharge_order_id() {
                return charge_order_id;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setCharge_order_id(String charge_order_id) {
                this.charge_order_id = charge_order_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }
        }
    }
}
