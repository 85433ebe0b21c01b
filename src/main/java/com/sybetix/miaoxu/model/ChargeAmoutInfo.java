/*
 * Holds the recharge screen's data: the balance and a list of amount rows, each with a selected
 * flag that the client flips.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Recharge amounts response: the balance and the amounts to choose from.
 */
public class ChargeAmoutInfo {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Kept as the server's string; nothing here converts it to a number.
         */
        public String total_money;
        public List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            public String amount;
            /** Client side only: the amount picked in the grid. */
            public boolean selected;

            public String getAmount() {
                return amount;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Nothing here clears the other rows, so the caller must make sure only one amount
             * stays selected.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
