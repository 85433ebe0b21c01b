/*
 * Holds one page of past invoice requests, with total_page for paging. Each row carries the money,
 * email, creation time and status as strings.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged list of the invoices asked for.
 */
public class InvoiceHistoryInfo {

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

        public String invoice_money;
        public String postal_email;
        public String created_at;
        /**
         * A raw string; nothing here maps it to a label.
         */
        public String invoice_status;

        public String getInvoice_money() {
            return invoice_money;
        }

        public String getPostal_email() {
            return postal_email;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getInvoice_status() {
            return invoice_status;
        }
    }
}
