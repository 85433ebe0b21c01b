package com.sybetix.miaoxu.model.params;

/**
 * Paged request for the piles of a station.
 */
public class PileTerminalParams {

    public String station_id;
    public String page;
    public String page_size;

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
