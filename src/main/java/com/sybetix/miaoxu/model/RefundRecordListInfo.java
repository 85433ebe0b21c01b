/*
 * Holds one page of balance change rows with the page count. Unlike the other paged responses, the
 * rows sit in a field named list, not data. Each row gives desc, change_money, created_at and
 * change_type as text.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged refund history; the rows come in list.
 */
public class RefundRecordListInfo {

    public int code;
    public String msg;
    public int total_page;
    /**
     * Null until assigned, so check it before iterating.
     */
    public List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String desc;
        public String change_money;
        public String created_at;
        public String change_type;

        public String getDesc() {
            return desc;
        }

        public String getChange_money() {
            return change_money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getChange_type() {
            return change_type;
        }
    }
}
