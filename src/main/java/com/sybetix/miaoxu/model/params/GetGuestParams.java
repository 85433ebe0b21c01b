package com.sybetix.miaoxu.model.params;

/**
 * Guest login request.
 */
public class GetGuestParams extends GetUserinfoParams {
}
