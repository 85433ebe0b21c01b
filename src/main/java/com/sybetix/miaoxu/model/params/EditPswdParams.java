/*
 * Adds the new charge password string to the inherited user fields.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Charge password change request.
 */
public class EditPswdParams extends GetUserinfoParams {

    public String charge_pwd;

    public void setCharge_pwd(String charge_pwd) {
        this.charge_pwd = charge_pwd;
    }
}
