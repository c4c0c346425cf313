/*
 * Reads the report-list reply: data holds countInfoObj with the inbox counts and userDiaryList
 * with one page of reports. Each report has an id, title, photo URL, read status, creation time
 * and a preview of its sections of label and value pairs. That preview has the same shape as the
 * 1400 template, minus placeholders and required flags.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 1425: a page of received or sent reports with the inbox counts.
 */
public class Bean1425 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CountInfoObjBean countInfoObj;
        private List<UserDiaryListBean> userDiaryList;

        public CountInfoObjBean getCountInfoObj() {
            return countInfoObj;
        }

        public List<UserDiaryListBean> getUserDiaryList() {
            return userDiaryList;
        }

        public static class UserDiaryListBean {
            /**
             * Primitive int, so a missing id reads as 0.
             */
            private int diaryId;
            private String title;
            private String photoUrl;
            /** 1 read, 2 unread. */
            private int status;
            /**
             * Reuses CommentListBean.TimeBean, as the other report beans do.
             */
            private CommentListBean.TimeBean createTime;
            /**
             * The nested lists may be null if the reply omits them; check each level before
             * reading values.
             */
            private List<ContentBean> content;

            public int getDiaryId() {
                return diaryId;
            }

            public String getTitle() {
                return title;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getStatus() {
                return status;
            }

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private List<GroupBean> group;

                public List<GroupBean> getGroup() {
                    return group;
                }

                public static class GroupBean {
                    private String label;
                    private String value;

                    public String getLabel() {
                        return label;
                    }

                    public String getValue() {
                        return value;
                    }
                }
            }
        }
    }
}
