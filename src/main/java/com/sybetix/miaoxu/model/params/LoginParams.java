/*
 * Has no user or token fields; LoginActivity fills mobile and code from its inputs and codekey
 * from its codeKey field.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Login by phone number and verification code.
 */
public class LoginParams {

    public String mobile;
    public String code;
    public String codekey;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodekey(String codekey) {
        this.codekey = codekey;
    }
}
