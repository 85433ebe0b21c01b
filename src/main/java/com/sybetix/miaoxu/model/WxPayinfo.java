/*
 * Holds a status code, message and one nested object named list, which is not a list. It carries
 * the pay request fields appid, partnerid, prepayid, package, noncestr, timestamp and sign as
 * text.
 */
package com.sybetix.miaoxu.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay order response; list holds the fields of the pay request.
 */
public class WxPayinfo {

    public int code;
    public String msg;
    public ListBean list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key package onto packageX; dropping the
         * annotation would leave this field null.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
