/*
 * Carries the paged 1602 and 1604 replies: a page number, the page total and one ListInfoBean per
 * person. Each row also holds two fields that the list screen sets after the reply arrives, from
 * and search, so each row remembers the query it came from. All other fields come from the reply
 * and have only getters.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 1602 (people of one kind on a day) and 1604 (the same for a month), paged.
 */
public class Bean1602 {

    /**
     * Null when the reply has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * With pageTotal this tells a pager whether more pages remain; for example pageNo 2 of
         * pageTotal 3 leaves one page.
         */
        private int pageNo;
        private int pageTotal;
        private List<ListInfoBean> listInfo;

        public int getPageNo() {
            return pageNo;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public List<ListInfoBean> getListInfo() {
            return listInfo;
        }

        /**
         * One person's row. The three time fields use the shared CommentListBean time wrapper, and
         * any of them is null when the reply leaves it out.
         */
        public static class ListInfoBean {
            private int id;
            private String name;
            private String photoUrl;
            private int type;
            private String typeInfo;
            private String countInfo;
            private CommentListBean.TimeBean firstTime;
            private CommentListBean.TimeBean createTime;
            private CommentListBean.TimeBean finishTime;
            /** Set by the list screen: the date the row was asked for, and whether a keyword was. */
            private String from;
            /**
             * Defaults to false, since the reply does not set it.
             */
            private boolean search;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getType() {
                return type;
            }

            public String getTypeInfo() {
                return typeInfo;
            }

            public String getCountInfo() {
                return countInfo;
            }

            public CommentListBean.TimeBean getFirstTime() {
                return firstTime;
            }

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }

            public CommentListBean.TimeBean getFinishTime() {
                return finishTime;
            }

            public String getFrom() {
                return from;
            }

            /**
             * Not filled from the reply; it is set by the list screen after parsing.
             */
            public void setFrom(String from) {
                this.from = from;
            }

            public boolean isSearch() {
                return search;
            }

            /**
             * Marks rows that came from a keyword search, so a screen can tell them from rows
             * fetched by date alone.
             */
            public void setSearch(boolean search) {
                this.search = search;
            }
        }
    }
}
