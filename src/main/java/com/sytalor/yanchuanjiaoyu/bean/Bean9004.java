/*
 * Holds one page of the 9004 reply: data gives pageNo, pageTotal and the activity entries, each
 * with author, creation time, title, status and filled field groups. The shape matches the
 * approval page of 7005 field for field, but the status codes differ. Nothing here assigns a
 * field, so absent parts stay null or 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 9004: one page of activities (to join, started by me, or public).
 */
public class Bean9004 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pageTotal;
        private int pageNo;
        private List<UserSchoolActivityOrderListBean> userSchoolActivityOrderList;

        public int getPageTotal() {
            return pageTotal;
        }

        public int getPageNo() {
            return pageNo;
        }

        public List<UserSchoolActivityOrderListBean> getUserSchoolActivityOrderList() {
            return userSchoolActivityOrderList;
        }

        public static class UserSchoolActivityOrderListBean {
            private int id;
            private String userName;
            private String userPhoto;
            /**
             * Epoch milliseconds in CommentListBean's TimeBean.
             */
            private CommentListBean.TimeBean createTime;
            private String title;
            /** -1 cancelled, 0 not started, 1 in progress, 2 ended. */
            private int status;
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
             * A status missing from the reply reads as 0, which here is also the code for not
             * started, so the two cases look the same.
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
