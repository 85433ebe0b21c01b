/*
 * Holds one page of membership rows with the page count; each row gives owner_name, the
 * electricity and service discounts and expires_time, all as text.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged list of the user's memberships.
 */
public class ViplistInfo {

    public int code;
    public String msg;
    public int total_page;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        public String owner_name;
        public String electricity_discount;
        public String service_discount;
        /**
         * expires_time is a String, so checking whether a membership has lapsed needs it parsed
         * into a date first; its format is not fixed here.
         */
        public String expires_time;

        public String getOwner_name() {
            return owner_name;
        }

        public String getElectricity_discount() {
            return electricity_discount;
        }

        public String getService_discount() {
            return service_discount;
        }

        public String getExpires_time() {
            return expires_time;
        }
    }
}
