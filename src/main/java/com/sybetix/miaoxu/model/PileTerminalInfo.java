/*
 * Holds one page of pile rows for a station, the page count in total_page, and a separate count
 * given as text. Each row mixes int status fields with text fields.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Paged list of the piles of a station.
 */
public class PileTerminalInfo {

    public int code;
    public String msg;
    public int total_page;
    /**
     * count is a String while total_page is an int, so the two cannot be compared without parsing.
     */
    public String count;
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

    public String getCount() {
        return count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * deviceStatus and run_status are ints, so a value never assigned reads as 0 and cannot be
         * told apart from a real 0.
         */
        public int deviceStatus;
        public int run_status;
        public String pile_name;
        public String pile_type;
        public String free;
        public String working;
        public String carsit;
        public String soc;

        public int getDeviceStatus() {
            return deviceStatus;
        }

        public int getRun_status() {
            return run_status;
        }

        public String getPile_name() {
            return pile_name;
        }

        public String getPile_type() {
            return pile_type;
        }

        public String getFree() {
            return free;
        }

        public String getWorking() {
            return working;
        }

        public String getCarsit() {
            return carsit;
        }

        public String getSoc() {
            return soc;
        }
    }
}
