/*
 * Stands alone rather than extending GetUserinfoParams, so it carries no user, token or paging
 * fields; coordinates are strings.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Home page request: the user's position and city.
 */
public class HomeParams {

    public String lat;
    public String lng;
    public String city;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
