/*
 * Adds the user's coordinates as latitude and longitude strings, named in full unlike the lat and
 * lng of HomeListParams.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Station details request with the user's position.
 */
public class StationMapShowParams extends GetUserinfoParams {

    public String latitude;
    public String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
