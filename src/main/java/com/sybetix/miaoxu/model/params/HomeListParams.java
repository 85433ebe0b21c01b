/*
 * Adds position, city and search text to the inherited user and paging fields, and HotSearchParams
 * builds on it. Coordinates are strings, so callers convert the stored numbers with
 * String.valueOf.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Station list request: position, city and an optional search text, paged.
 */
public class HomeListParams extends GetUserinfoParams {

    public String lat;
    public String lng;
    public String city;
    public String searchname;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }
}
