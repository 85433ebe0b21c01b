/*
 * Mutable holder of a picker city, with setters for its name, hot flag and pinyin initial.
 */
package com.sybetix.miaoxu.model;

/**
 * A city of the city picker, read from the assets: its name, its hot flag (1 = hot) and the
 * first letter of its pinyin.
 */
public class CityEntity {

    public String name;
    /**
     * Has a setter but no getter, so readers use the public field.
     */
    public int key;
    public String district_first_pin_yin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getDistrict_first_pin_yin() {
        return district_first_pin_yin;
    }

    public void setDistrict_first_pin_yin(String district_first_pin_yin) {
        this.district_first_pin_yin = district_first_pin_yin;
    }
}
