package com.sybetix.miaoxu.model.params;

/**
 * Paged invoice history request.
 */
public class InvoiceHistoryParams extends GetUserinfoParams {
}
