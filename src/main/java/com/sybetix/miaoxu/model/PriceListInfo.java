/*
 * Holds a status code, message and a list of rows, each pairing a period_time with an
 * electricPrice and a servicePrice, all as text.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Price bands of a station.
 */
public class PriceListInfo {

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

    /**
     * Prices are Strings, so any total needs them parsed before summing.
     */
    public static class DataBean {

        public String period_time;
        public String electricPrice;
        public String servicePrice;

        public String getPeriod_time() {
            return period_time;
        }

        public String getElectricPrice() {
            return electricPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }
    }
}
