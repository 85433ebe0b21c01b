/*
 * HotSearchActivity fills either id and type or the inherited searchname, never both, on top of
 * position, city and paging.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Hot search request: stations near the user of one hot place or business circle, or matching a
 * search text, paged.
 */
public class HotSearchParams extends HomeListParams {

    public String id;
    public String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
