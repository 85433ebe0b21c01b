package com.sybetix.miaoxu.model.params;

/**
 * Paged membership and charge record request.
 */
public class ViplistParams extends GetUserinfoParams {
}
