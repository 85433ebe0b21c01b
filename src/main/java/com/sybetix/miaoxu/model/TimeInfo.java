/*
 * Pairs an int time value with a selection flag that stays false until setSelected is called.
 */
package com.sybetix.miaoxu.model;

public class TimeInfo {

    public int times;
    public boolean isSelected;

    public TimeInfo(int times) {
        this.times = times;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
