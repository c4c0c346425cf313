/*
 * Holds the parsed 7005 reply as a tree of getter-only objects. data wraps the page numbers and
 * the list of orders, and each order carries its author, creation time, title, status and filled
 * field groups. Nothing here assigns a field, so any part the reply lacks keeps the Java default:
 * null for objects and lists, 0 for numbers.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7005: one page of approval orders (waiting for me, started by me or copied to me).
 */
public class Bean7005 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageTotal;
        private int pageNo;
        private List<UserSchoolFlowOrderListBean> userSchoolFlowOrderList;

        public int getPageTotal() {
            return pageTotal;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<UserSchoolFlowOrderListBean> getUserSchoolFlowOrderList() {
            return userSchoolFlowOrderList;
        }

        public static class UserSchoolFlowOrderListBean {
            private int id;
            private String userName;
            private String userPhoto;
            /**
             * createTime reuses the timestamp type nested in CommentListBean, so getTime() on it
             * gives epoch milliseconds; the reference itself is null if never set.
             */
            private CommentListBean.TimeBean createTime;
            private String title;
            /** -2 withdrawn, -1 refused, 1 in approval, 2 approved. */
            private int status;
            /**
             * Uses the shared top-level ContentBean field groups, the same type the approval
             * templates are built from.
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

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }

            public String getTitle() {
                return title;
            }

            /**
             * A status missing from the reply reads as 0, which falls outside the four listed
             * codes.
             */
            public int getStatus() {
                return status;
            }

            public List<ContentBean> getContent() {
                return content;
            }
        }
    }
}
