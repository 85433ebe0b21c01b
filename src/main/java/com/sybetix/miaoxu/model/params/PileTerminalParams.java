package com.sybetix.miaoxu.model.params;

/**
 * Paged request for the piles of a station.
 */
public class PileTerminalParams extends GetUserinfoParams {
}
