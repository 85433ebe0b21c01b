/*
 * Request parameters that add a single order id to GetUserinfoParams.
 */
package com.sybetix.miaoxu.model;

import com.sybetix.miaoxu.model.params.GetUserinfoParams;

public class AppotionsParams extends GetUserinfoParams {

    public String order_id;
}
