/*
 * Response holder with public fields and plain getters. The nested DataBean holds the company
 * details, and its fields stay null until filled.
 */
package com.sybetix.miaoxu.model;

/**
 * About-us response: code, msg and the company details in data.
 */
public class AboutInfo {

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
     * The image, phone, website and brand text are kept as raw strings; nothing here parses or
     * checks them.
     */
    public static class DataBean {

        public String img;
        public String tel;
        public String website;
        public String brand_intro;

        public String getImg() {
            return img;
        }

        public String getTel() {
            return tel;
        }

        public String getWebsite() {
            return website;
        }

        public String getBrand_intro() {
            return brand_intro;
        }
    }
}
