package com.sybetix.miaoxu.model.params;

/**
 * Hot search request: stations near the user of one hot place or business circle, or matching a
 * search text, paged.
 */
public class HotSearchParams extends GetUserinfoParams {

    public String lat;
    public String lng;
    public String city;
    public String id;
    public String type;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }
}
