/*
 * Holds the hot search reply as two lists of id and name pairs under data. Unlike most replies
 * here, it has no msg field.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

/**
 * Hot search response: the hot places and the business circles.
 */
public class HotSearchInfo {

    public int code;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<CircleBean> circle;
        public List<HotBean> hot;

        public List<CircleBean> getCircle() {
            return circle;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        /**
         * CircleBean and HotBean have the same fields but are separate classes, so a list of one
         * cannot be passed where the other is expected.
         */
        public static class CircleBean {

            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class HotBean {

            public String id;
            public String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
