package com.sybetix.miaoxu.model.params;

/**
 * Paged list request carrying the user fields.
 */
public class InvocieParams extends GetUserinfoParams {
}
