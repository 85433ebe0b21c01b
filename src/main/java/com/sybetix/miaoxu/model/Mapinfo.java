/*
 * Holds the stations found for the map as id and coordinate strings. The coordinates must be
 * parsed into a LatLng before a StationItem can be built.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Stations inside the visible map area.
 */
public class Mapinfo {

    public int code;
    public String msg;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A string, the same type StationItem keeps as stationId.
         */
        public String id;
        public String latitude_g;
        public String longitude_g;

        public String getId() {
            return id;
        }

        public String getLatitude_g() {
            return latitude_g;
        }

        public String getLongitude_g() {
            return longitude_g;
        }
    }
}
