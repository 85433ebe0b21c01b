/*
 * Empty nested classes that only give the row type a name; no fields are defined.
 */
package com.sybetix.miaoxu.model;

/**
 * Filter list response; only its row type is named (by UiFiLterListInfo).
 */
public class FiLterListInfo {
    public static class DataBean {
        public static class ListBean {
        }
    }
}
