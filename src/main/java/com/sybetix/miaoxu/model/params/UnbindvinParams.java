/*
 * Adds the car id and the VIN string to the inherited user fields; both stay null until set.
 */
package com.sybetix.miaoxu.model.params;

/**
 * VIN unbind request.
 */
public class UnbindvinParams extends GetUserinfoParams {

    public String car_id;
    public String vin_num;

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setVin_num(String vin_num) {
        this.vin_num = vin_num;
    }
}
