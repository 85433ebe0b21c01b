/*
 * Both values are fixed at construction and there are no setters, so a changed tab needs a new
 * Tab.
 */
package com.sybetix.miaoxu.model;

/**
 * A pager tab: the text shown on it and the list type its page loads.
 */
public class Tab {

    public String tabNum;
    public String type;

    public Tab(String tabNum, String type) {
        this.tabNum = tabNum;
        this.type = type;
    }

    public String getTabNum() {
        return tabNum;
    }

    public String getType() {
        return type;
    }
}
