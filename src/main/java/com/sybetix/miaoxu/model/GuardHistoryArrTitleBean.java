/*
 * Group header row for the adapter library's expandable list. It holds a code, a display name and
 * an int, and through AbstractExpandableItem it also holds a list of GuardHistoryArrItemBean
 * children.
 */
package com.sybetix.miaoxu.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GuardHistoryArrTitleBean extends AbstractExpandableItem<GuardHistoryArrItemBean> implements MultiItemEntity {

    public int backRe;
    public String proCode;
    public String proCodeName;

    public GuardHistoryArrTitleBean(String proCode, String proCodeName, int backRe) {
        this.proCode=proCode;
        this.proCodeName=proCodeName;
        this.backRe=backRe;
    }

    public int getBackRe() {
        return backRe;
    }

    public String getProCode() {
        return proCode;
    }

    public String getProCodeName() {
        return proCodeName;
    }

    public void setBackRe(int backRe) {
        this.backRe = backRe;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public void setProCodeName(String proCodeName) {
        this.proCodeName = proCodeName;
    }

    /**
     * Type 0 marks header rows and child rows report 1, so an adapter can choose a different
     * layout for each.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places this at the top level of the expansion tree.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
