/*
 * Holds one page of news items: a status code and message, the page count in total_page, and the
 * items in data, each giving title, seo_description, small_img and is_url as text through getters.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged news list.
 */
public class NewsListInfo {

    public int code;
    public String msg;
    public int total_page;
    /**
     * Stays null until assigned, so check it before iterating.
     */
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

        public String title;
        public String seo_description;
        public String small_img;
        public String is_url;

        public String getTitle() {
            return title;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public String getSmall_img() {
            return small_img;
        }

        public String getIs_url() {
            return is_url;
        }
    }
}
