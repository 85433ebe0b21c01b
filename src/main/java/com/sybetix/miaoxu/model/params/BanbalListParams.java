package com.sybetix.miaoxu.model.params;

/**
 * Paged balance log request.
 */
public class BanbalListParams extends GetUserinfoParams {
}
