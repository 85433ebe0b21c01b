/*
 * Pairs an amount's text with a selection flag that callers toggle through setSelected.
 */
package com.sybetix.miaoxu.model;

/**
 * A charge amount offered for choice: its text and whether it is the picked one.
 */
public class RechargeInfo {

    public String title;
    public boolean isSelected;

    /**
     * Only the title is set; isSelected starts false, so a new choice is unpicked.
     */
    public RechargeInfo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
