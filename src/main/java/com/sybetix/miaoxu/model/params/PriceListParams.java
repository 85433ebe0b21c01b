/*
 * Request parameters that add one string owner id to the fields inherited from GetUserinfoParams.
 */
package com.sybetix.miaoxu.model.params;

public class PriceListParams extends GetUserinfoParams {

    public String owner_id;

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }
}
