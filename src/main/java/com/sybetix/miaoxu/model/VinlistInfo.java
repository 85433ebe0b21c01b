/*
 * Holds a status code, message and an unpaged list of rows, each with an id, vin, plate_number and
 * an int status.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * The user's VIN codes.
 */
public class VinlistInfo {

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

        public String id;
        public String vin;
        public String plate_number;
        /**
         * The only int in the row; an unassigned status reads as 0, the same as a real 0.
         */
        public int status;

        public String getId() {
            return id;
        }

        public String getVin() {
            return vin;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public int getStatus() {
            return status;
        }
    }
}
