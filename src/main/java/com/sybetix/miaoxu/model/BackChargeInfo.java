/*
 * Holds one page of a record listing returned with a status code and message: page count, two
 * summary strings and a list of entries. Each entry carries amount, description, ids, payment
 * fields, refund fee and transaction id, all kept as raw Strings. There is no parsing or
 * validation; callers convert values as needed.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class BackChargeInfo {

    /**
     * An int field left unset reads as 0, so a missing code cannot be told apart from an explicit
     * 0.
     */
    public int code;
    public String msg;
    public int total_page;
    /**
     * Kept as text, so arithmetic needs parsing first; Double.parseDouble("12.50") gives 12.5,
     * while null or non-numeric text throws.
     */
    public String xmoney;
    public String count;
    /**
     * May be null when no list was filled in, so callers should check before iterating.
     */
    public List<ListBean> list;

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

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getXmoney() {
        return xmoney;
    }

    public void setXmoney(String xmoney) {
        this.xmoney = xmoney;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, including amounts and flags, so comparisons are textual: "10.0" and
     * "10" are different values.
     */
    public static class ListBean {

        public String amount;
        public String desc;
        public String id;
        /**
         * A String, not a boolean, so checks must compare the exact text that was stored.
         */
        public String is_recharge;
        public String oid;
        public String pay_type;
        public String pay_way;
        public String payment_time;
        /**
         * Kept as text like amount; subtracting it from amount requires parsing both, and either
         * may be null.
         */
        public String refund_fee;
        public String transaction_id;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_recharge() {
            return is_recharge;
        }

        public void setIs_recharge(String is_recharge) {
            this.is_recharge = is_recharge;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_way() {
            return pay_way;
        }

        public void setPay_way(String pay_way) {
            this.pay_way = pay_way;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getRefund_fee() {
            return refund_fee;
        }

        public void setRefund_fee(String refund_fee) {
            this.refund_fee = refund_fee;
        }

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setTransaction_id(String transaction_id) {
            this.transaction_id = transaction_id;
        }
    }
}
