/*
 * Child row for an expandable multi-type list from the adapter library, holding two strings; the
 * class is also Serializable.
 */
package com.sybetix.miaoxu.model;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuardHistoryArrItemBean implements MultiItemEntity, Serializable {
    public String proCode;
    public String hostID;

    public GuardHistoryArrItemBean(String proCode, String hostID) {
        this.hostID = hostID;
        this.proCode = proCode;
    }

    public String getHostID() {
        return hostID;
    }

    public String getProCode() {
        return proCode;
    }

    public void setHostID(String hostID) {
        this.hostID = hostID;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    /**
     * Returns 1, the type number that separates these child rows from GuardHistoryArrTitleBean
     * rows, which return 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
