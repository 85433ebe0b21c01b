package com.sybetix.miaoxu.model.params;

/**
 * Paged news list request.
 */
public class NewsListParasm {

    public String page;
    public String page_size;

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
