/*
 * Holds the 1501 reply as nested objects that mirror its JSON: data.list gives one row per
 * circulation and data.countInfoObj gives the status counts for the page. The classes have no
 * setters, so their values come from deserializing the reply, and callers only read them through
 * getData, then getList or getCountInfoObj. A key missing from the JSON leaves its object field
 * null, so a caller should check each level before going deeper.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1501: one page of circulated files with the per-status counts.
 */
public class Bean1501 {

    /**
     * data : {"list":[{"id":1,"userName":"","userPhoto":"","read":0,"readFilePercent":"",
     * "createTime":{"time":0},"content":[{"group":[{"value":""}]}]}],"countInfoObj":{...}}
     */
    private DataBean data;

    /**
     * Null when the reply carries no data object, for example on an error reply.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private CountInfoObjBean countInfoObj;

        public List<ListBean> getList() {
            return list;
        }

        public CountInfoObjBean getCountInfoObj() {
            return countInfoObj;
        }

        /**
         * One circulation row. content holds the form, and read together with readFilePercent
         * gives how far the row has been read.
         */
        public static class ListBean {
            private int id;
            private String userName;
            private String userPhoto;
            /**
             * 0 unread, 1 read, 2 partly read (see readFilePercent).
             */
            private Integer read;
            /**
             * Kept as the server's text and never parsed here; it goes with read value 2.
             */
            private String readFilePercent;
            /**
             * Reuses CommentListBean's time wrapper, whose JSON form is an object holding a time
             * number.
             */
            private CommentListBean.TimeBean createTime;
            /**
             * The form of the circulation: content[0] the plan, content[1] the actual, each
             * shown by its first value.
             */
            private List<ContentBean> content;

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            /**
             * Boxed, so it is null when the reply omits read; unboxing it into an int without a
             * check throws NullPointerException.
             */
            public Integer getRead() {
                return read;
            }

            public String getReadFilePercent() {
                return readFilePercent;
            }

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }

            public List<ContentBean> getContent() {
                return content;
            }
        }
    }
}
