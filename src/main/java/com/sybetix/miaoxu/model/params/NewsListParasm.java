package com.sybetix.miaoxu.model.params;

/**
 * Paged news list request.
 */
public class NewsListParasm extends GetUserinfoParams {
}
