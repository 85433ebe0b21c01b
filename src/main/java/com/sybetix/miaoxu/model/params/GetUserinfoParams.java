/*
 * Base of most request classes here: public string fields with setters, so a caller fills an
 * instance field by field and any field it never sets stays null.
 */
package com.sybetix.miaoxu.model.params;

/**
 * The user fields most requests carry (uid, token, pwd_hash), with the station and paging fields
 * some of them add.
 */
public class GetUserinfoParams {

    public String uid;
    public String token;
    public String pwd_hash;
    public String station_id;
    /**
     * Page and size are strings too, so callers pass String.valueOf of an int or a literal such as
     * "10".
     */
    public String page;
    public String page_size;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPwd_hash(String pwd_hash) {
        this.pwd_hash = pwd_hash;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }
}
