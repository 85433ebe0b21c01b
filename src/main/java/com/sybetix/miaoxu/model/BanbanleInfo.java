/*
 * Holds one page of a change-record listing with status code and message, a total kept as text, an
 * integer page count and a list of entries. Each entry has an intro text, an amount, a type, a
 * creation time, an id and an order id, all stored as Strings without parsing.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class BanbanleInfo {

    /**
     * Defaults to 0 when unset, indistinguishable from an explicit 0.
     */
    public int code;
    public String msg;
    /**
     * total is a String while total_page is an int, so comparing them needs a parse, for example
     * Integer.parseInt("35") for a total of 35 items.
     */
    public String total;
    public int total_page;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields are Strings, so sorting by created_at or change_money compares text: "9" sorts
     * after "10" unless parsed first.
     */
    public static class DataBean {

        public String change_intro;
        public String change_money;
        public String change_type;
        public String created_at;
        public String id;
        public String order_id;

        public String getChange_intro() {
            return change_intro;
        }

        public void setChange_intro(String change_intro) {
            this.change_intro = change_intro;
        }

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
