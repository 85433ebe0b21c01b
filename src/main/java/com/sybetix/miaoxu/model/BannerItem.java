/*
 * Banner entry that passes its stored path and indicator text to the BannerModel interface, so a
 * banner component can read them.
 */
package com.sybetix.miaoxu.model;

import banner.BannerModel;

public class BannerItem implements BannerModel {
    /**
     * Typed Object, so no type check happens here; getPath and getBannerPath both return this same
     * reference.
     */
    public Object path;
    public String indicatorText;
    public BannerItem(){}
    public BannerItem(Object path, String indicatorText) {
        this.path = path;
        this.indicatorText = indicatorText;
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
    }

    public void setPath(Object path) {
        this.path = path;
    }

    public Object getPath() {
        return path;
    }

    @Override
    public Object getBannerPath() {
        return path;
    }

    @Override
    public String getIndicatorText() {
        return indicatorText;
    }
}
