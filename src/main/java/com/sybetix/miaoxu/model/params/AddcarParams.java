/*
 * Adds car_num to the inherited fields; it stays null until setCar_num is called.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Add-car request.
 */
public class AddcarParams extends GetUserinfoParams {

    public String car_num;

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }
}
