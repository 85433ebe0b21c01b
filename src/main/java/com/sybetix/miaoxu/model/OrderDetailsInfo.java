/*
 * Wraps a single charge order under a status code and message. data carries the order's
 * identifiers, station, pile and port, timing, energy, begin and last soc, fee split, discounts
 * and payment fields. Everything but code is text, and there are no setters, so the values stay as
 * they were assigned to the public fields.
 */
package com.sybetix.miaoxu.model;

/**
 * Details of one charge order.
 */
public class OrderDetailsInfo {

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

    /**
     * Every amount, time and count here is a String, so arithmetic or sorting needs explicit
     * parsing, and a missing or non-numeric value must be handled where it is parsed, not here.
     */
    public static class DataBean {

        public String id;
        public String charge_total_fee;
        public String station_name;
        public String device_id;
        public String pile_id;
        public String charge_port_index;
        public String order_state;
        public String aveprice;
        public String charge_start_time;
        public String charge_end_time;
        public String charge_energy;
        public String begin_soc;
        public String last_soc;
        /**
         * charge_fee and service_fee are separate Strings next to charge_total_fee; nothing here
         * checks that they add up, so a screen showing all three shows whatever the fields hold.
         */
        public String charge_fee;
        public String service_fee;
        public String discount;
        public String pay_time;
        public String electricity_discount;
        public String service_discount;
        public String pay_type;

        public String getId() {
            return id;
        }

        public String getCharge_total_fee() {
            return charge_total_fee;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getPile_id() {
            return pile_id;
        }

        public String getCharge_port_index() {
            return charge_port_index;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getAveprice() {
            return aveprice;
        }

        public String getCharge_start_time() {
            return charge_start_time;
        }

        public String getCharge_end_time() {
            return charge_end_time;
        }

        public String getCharge_energy() {
            return charge_energy;
        }

        public String getBegin_soc() {
            return begin_soc;
        }

        public String getLast_soc() {
            return last_soc;
        }

        public String getCharge_fee() {
            return charge_fee;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getDiscount() {
            return discount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getElectricity_discount() {
            return electricity_discount;
        }

        public String getService_discount() {
            return service_discount;
        }

        public String getPay_type() {
            return pay_type;
        }
    }
}
