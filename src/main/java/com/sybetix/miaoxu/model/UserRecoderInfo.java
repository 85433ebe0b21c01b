/*
 * Holds one page of charge record rows with the page count; each row gives o_id, addr, charge_time
 * and umoney as text.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged charge records.
 */
public class UserRecoderInfo {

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

    /**
     * umoney is a String, so adding up a page, say "12.50" and "7.50" to 20.00, needs each value
     * parsed.
     */
    public static class DataBean {

        public String o_id;
        public String addr;
        public String charge_time;
        public String umoney;

        public String getO_id() {
            return o_id;
        }

        public String getAddr() {
            return addr;
        }

        public String getCharge_time() {
            return charge_time;
        }

        public String getUmoney() {
            return umoney;
        }
    }
}
