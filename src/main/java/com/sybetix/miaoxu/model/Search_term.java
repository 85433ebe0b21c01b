/*
 * Groups four string lists, which are given together through the constructor and can be replaced
 * one at a time through setters.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class Search_term {
    /**
     * There is no no-argument constructor, so every instance must be built with all four lists at
     * once.
     */
    public List<String> station_type;
    public List<String> station_nature;
    public List<String> pile_type;
    public List<String> select_type;

    /**
     * Stores the four list references as given, without copying, so later changes the caller makes
     * to those lists show here too; null arguments stay null.
     */
    public Search_term(List<String> station_type, List<String> station_nature, List<String> pile_type, List<String> select_type) {
        this.station_type = station_type;
        this.station_nature = station_nature;
        this.pile_type = pile_type;
        this.select_type = select_type;
    }

    public List<String> getPile_type() {
        return pile_type;
    }

    public List<String> getSelect_type() {
        return select_type;
    }

    public List<String> getStation_nature() {
        return station_nature;
    }

    public List<String> getStation_type() {
        return station_type;
    }

    public void setPile_type(List<String> pile_type) {
        this.pile_type = pile_type;
    }

    public void setSelect_type(List<String> select_type) {
        this.select_type = select_type;
    }

    public void setStation_nature(List<String> station_nature) {
        this.station_nature = station_nature;
    }

    public void setStation_type(List<String> station_type) {
        this.station_type = station_type;
    }
}
