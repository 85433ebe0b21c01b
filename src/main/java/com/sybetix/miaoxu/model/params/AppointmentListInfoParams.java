/*
 * Request parameters that add a gun id and a pile id, both strings, to the fields inherited from
 * GetUserinfoParams. Each has a plain getter and setter.
 */
package com.sybetix.miaoxu.model.params;

public class AppointmentListInfoParams extends GetUserinfoParams {
    public String gun_id;
    public String pile_id;

    public void setGun_id(String gun_id) {
        this.gun_id = gun_id;
    }

    public void setPile_id(String pile_id) {
        this.pile_id = pile_id;
    }

    public String getGun_id() {
        return gun_id;
    }

    public String getPile_id() {
        return pile_id;
    }
}
