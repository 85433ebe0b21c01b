/*
 * Request parameters that add five string values to whatever GetUserinfoParams carries; there is
 * no logic beyond plain getters and setters, so callers fill it field by field before passing it
 * on.
 */
package com.sybetix.miaoxu.model;

import com.sybetix.miaoxu.model.params.GetUserinfoParams;

public class AppointmentInfo extends GetUserinfoParams {

    /**
     * All five fields are public and also have setters, so they can be set either way; none is
     * checked or defaulted, so a field that is never set stays null.
     */
    public String act;
    public String order_id;
    public String order_duration;
    public String pile_id;
    public String charge_port;

    public String getAct() {
        return act;
    }

    public String getCharge_port() {
        return charge_port;
    }

    public String getOrder_duration() {
        return order_duration;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPile_id() {
        return pile_id;
    }

    public void setAct(String act) {
        this.act = act;
    }


    public void setCharge_port(String charge_port) {
        this.charge_port = charge_port;
    }

    public void setOrder_duration(String order_duration) {
        this.order_duration = order_duration;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPile_id(String pile_id) {
        this.pile_id = pile_id;
    }
}
