/*
 * Holds the home page reply: a status, then banners, ads and keyword strings under data.
 * BannerBean and AdBean declare the same five fields but are separate classes, so code that
 * handles both must treat them apart or copy between them.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Home page response: banners, ads and search keywords.
 */
public class HomeListInfo {

    public int code;
    public String msg;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A list is null when it was never filled; nothing here replaces a missing list with an
         * empty one.
         */
        public List<BannerBean> banner;
        public List<AdBean> ad;
        public List<String> keywords;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public static class BannerBean {

            public String img_path;
            /**
             * Both url and station_id are carried, and nothing here decides which of them applies
             * for a given type.
             */
            public int type;
            public String url;
            public String title;
            public String station_id;

            public String getImg_path() {
                return img_path;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getStation_id() {
                return station_id;
            }
        }

        public static class AdBean {

            public String img_path;
            /**
             * Same layout as BannerBean; a field added to one class is not added to the other.
             */
            public int type;
            public String url;
            public String title;
            public String station_id;

            public String getImg_path() {
                return img_path;
            }

            public int getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getStation_id() {
                return station_id;
            }
        }
    }
}
