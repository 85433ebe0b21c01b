/*
 * Wraps the latest version under a status code with no message; data gives the version string,
 * content lines and a url.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Latest app version, what it brings and where to get it.
 */
public class VersionInfo {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String version;
        /**
         * content is a list of lines and is null when never assigned, so join or loop only after a
         * check.
         */
        public List<String> content;
        public String url;

        public String getVersion() {
            return version;
        }

        public List<String> getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
