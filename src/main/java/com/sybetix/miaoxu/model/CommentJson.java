/*
 * Holds an order id and a list of entries, each carrying only a user id.
 */
package com.sybetix.miaoxu.model;

import java.util.List;

public class CommentJson {
    public String order_id;
    public List<CommentInfo> list;

    public static class CommentInfo {
        public String user_id;

    }
}
