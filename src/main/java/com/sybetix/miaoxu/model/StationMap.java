/*
 * Wraps one station's details under a status code and message. data carries the name, address,
 * juli, prices, fees, picture, discounts and coordinates, plus a support list of strings and a
 * nested opening_at with start and end. Pile counts come in pairs: free_total with total,
 * free_jltotal with jltotal, and free_zltotal with zltotal.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Details of one station.
 */
public class StationMap {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String station_name;
        public String addr;
        public String juli;
        public String electricPrice;
        public String servicePrice;
        public String parking_lot_fee;
        public String desc_display;
        /**
         * A list of plain strings; it stays null if never assigned, so check it before looping.
         */
        public List<String> support;
        /**
         * The only int in the row; unassigned, it reads as 0.
         */
        public int vip;
        public String station_img;
        /**
         * All six counts are Strings, so showing a ratio such as free_total of total, say 3 of 8,
         * needs both parsed; nothing here guarantees that the free count is not larger.
         */
        public String free_total;
        public String total;
        public String free_jltotal;
        public String jltotal;
        public String free_zltotal;
        public String zltotal;
        public String owner;
        public String period_time;
        public String electricity_discount;
        public String service_discount;
        /**
         * A nested object, not a string; reading start or end needs a null check on opening_at
         * first.
         */
        public OpeningAtBean opening_at;
        /**
         * Latitude and longitude are text; parse them to double before building a map position,
         * for example 30.5 from the string "30.5".
         */
        public String latitude_g;
        public String longitude_g;

        public String getStation_name() {
            return station_name;
        }

        public String getAddr() {
            return addr;
        }

        public String getJuli() {
            return juli;
        }

        public String getElectricPrice() {
            return electricPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getParking_lot_fee() {
            return parking_lot_fee;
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

        public String getStation_img() {
            return station_img;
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

        public String getOwner() {
            return owner;
        }

        public String getPeriod_time() {
            return period_time;
        }

        public String getElectricity_discount() {
            return electricity_discount;
        }

        public String getService_discount() {
            return service_discount;
        }

        public OpeningAtBean getOpening_at() {
            return opening_at;
        }

        public String getLatitude_g() {
            return latitude_g;
        }

        public String getLongitude_g() {
            return longitude_g;
        }

        public static class OpeningAtBean {

            public String start;
            public String end;

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }
        }
    }
}
