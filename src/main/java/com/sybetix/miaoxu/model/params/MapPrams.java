/*
 * Describes a map rectangle by two corners, each as a latitude and a longitude string; the
 * longitude fields are spelled log. It stands alone, so no user or paging fields travel with it.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Map area request: the top-left and bottom-right corners of the visible map.
 */
public class MapPrams {

    public String left_top_lat;
    public String left_top_log;
    public String right_bottom_lat;
    public String right_bottom_log;

    public void setLeft_top_lat(String left_top_lat) {
        this.left_top_lat = left_top_lat;
    }

    public void setLeft_top_log(String left_top_log) {
        this.left_top_log = left_top_log;
    }

    public void setRight_bottom_lat(String right_bottom_lat) {
        this.right_bottom_lat = right_bottom_lat;
    }

    public void setRight_bottom_log(String right_bottom_log) {
        this.right_bottom_log = right_bottom_log;
    }
}
