/*
 * Adds mobile, code and codekey as text; codekey is the value handed out with the verification
 * code and is sent back beside it.
 */
package com.sybetix.miaoxu.model.params;

/**
 * Account cancel request, confirmed by a verification code.
 */
public class CancelAccoutParams extends GetUserinfoParams {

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
