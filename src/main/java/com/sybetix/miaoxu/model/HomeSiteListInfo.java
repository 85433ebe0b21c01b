/*
 * Holds one page of stations, with total_page for paging. Each row carries display strings, price
 * and distance, charger counts, a support list, and the coordinates that the search screen checks
 * before starting navigation.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged station list response (home list, search and hot-search results).
 */
public class HomeSiteListInfo {

    public int code;
    public String msg;
    public int total_page;
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * This is the value the search screen puts into the station_id extra when it opens the
         * details screen.
         */
        public String id;
        public String station_name;
        public String addr;
        public String station_img;
        /**
         * Prices, fees and distance (juli) come as strings; nothing here formats or parses them.
         */
        public String electricPrice;
        public String parking_lot_fee;
        public String juli;
        public String desc_display;
        public List<String> support;
        public int vip;
        /**
         * Charger counts come in free and total pairs: overall, then split by jl and zl. All are
         * strings, so comparing them needs parsing first.
         */
        public String free_total;
        public String total;
        public String free_jltotal;
        public String jltotal;
        public String free_zltotal;
        public String zltotal;
        /**
         * OpeningAtBean declares no fields, so it holds no opening-hours data here.
         */
        public OpeningAtBean opening_at;
        /**
         * Coordinates are strings. SearchItemClickListener starts navigation only when both are
         * non-empty, so either one may be missing.
         */
        public String longitude_g;
        public String latitude_g;

        public String getId() {
            return id;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getAddr() {
            return addr;
        }

        public String getStation_img() {
            return station_img;
        }

        public String getElectricPrice() {
            return electricPrice;
        }

        public String getParking_lot_fee() {
            return parking_lot_fee;
        }

        public String getJuli() {
            return juli;
        }

        public String getDesc_display() {
            return desc_display;
        }

        public List<String> getSupport() {
            return support;
        }

        public int getVip() {
            return vip;
        }

        public String getFree_total() {
            return free_total;
        }

        public String getTotal() {
            return total;
        }

        public String getFree_jltotal() {
            return free_jltotal;
        }

        public String getJltotal() {
            return jltotal;
        }

        public String getFree_zltotal() {
            return free_zltotal;
        }

        public String getZltotal() {
            return zltotal;
        }

        public OpeningAtBean getOpening_at() {
            return opening_at;
        }

        public String getLongitude_g() {
            return longitude_g;
        }

        public String getLatitude_g() {
            return latitude_g;
        }

        public static class OpeningAtBean {
        }
    }
}
