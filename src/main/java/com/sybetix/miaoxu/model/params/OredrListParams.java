/*
 * Adds the order type filter to the inherited user and paging fields.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Paged order list request of one order type.
 */
public class OredrListParams extends GetUserinfoParams {

    public String type;

    public void setType(String type) {
        this.type = type;
    }
}
