/*
 * The constructor sets both fields once, though they stay public and writable. icon is a drawable
 * resource id, so it only means something against this app's resources.
 */
package com.sybetix.miaoxu.model;

/**
 * An entry of the grid on the "my" page: its title and its drawable resource id.
 */
public class MyTypeInfo {

    public String title;
    public int icon;

    public MyTypeInfo(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
