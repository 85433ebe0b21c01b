/*
 * Adds six text fields to the inherited ones, each with its own setter and none read back here.
 */
package com.sybetix.miaoxu.model.params;

/**
 * VIN bind request (car, VIN and pictures), also used to delete a car by its id.
 */
public class BindVinParams extends GetUserinfoParams {

    /**
     * Each field stays null until its setter runs, so a request built for deleting by car_id
     * carries only that id among these six.
     */
    public String car_id;
    public String car_num;
    public String vin_num;
    public String car_pic;
    public String car_copy_pic;
    public String car_real_pic;

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public void setVin_num(String vin_num) {
        this.vin_num = vin_num;
    }

    public void setCar_pic(String car_pic) {
        this.car_pic = car_pic;
    }

    public void setCar_copy_pic(String car_copy_pic) {
        this.car_copy_pic = car_copy_pic;
    }

    public void setCar_real_pic(String car_real_pic) {
        this.car_real_pic = car_real_pic;
    }
}
