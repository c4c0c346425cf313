/*
 * Holds the parsed 7006 reply as getter-only objects under data: the title, the order itself, one
 * list that interleaves approval steps and comments, the copyers, and the actions open to this
 * user. The steps and comments share a single entry type told apart by type, so readers walk one
 * list in order instead of merging two. Nothing here assigns a field, so any part the reply lacks
 * stays null or 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7006: one approval order as its detail screen shows it: the order, its approval steps
 * and comments in time order, its copyers, and the actions (7007 buttonType) open to this user.
 */
public class Bean7006 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Unlike the list entries of 7005, this order type has no title of its own; the title sits
         * one level up, in DataBean.
         */
        private UserSchoolFlowOrderBean userSchoolFlowOrder;
        private List<UserSchoolFlowOrderApproverListBean> userSchoolFlowOrderApproverList;
        /**
         * Copyers reuse the copyer type nested in Bean7001's reply rather than a type of their
         * own, so a change to that class changes what this list holds.
         */
        private List<Bean7001.DataBean.SchoolFlowModelCopyerListBean> userSchoolFlowOrderCopyerList;
        private List<ButtonListBean> buttonList;

        public String getTitle() {
            return title;
        }

        public UserSchoolFlowOrderBean getUserSchoolFlowOrder() {
            return userSchoolFlowOrder;
        }

        public List<UserSchoolFlowOrderApproverListBean> getUserSchoolFlowOrderApproverList() {
            return userSchoolFlowOrderApproverList;
        }

        public List<Bean7001.DataBean.SchoolFlowModelCopyerListBean> getUserSchoolFlowOrderCopyerList() {
            return userSchoolFlowOrderCopyerList;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public static class UserSchoolFlowOrderBean {
            private int id;
            private String userName;
            private String userPhoto;
            private CommentListBean.TimeBean createTime;
            /** -2 withdrawn, -1 refused, 1 in approval, 2 approved. */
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

            public int getStatus() {
                return status;
            }

            public List<ContentBean> getContent() {
                return content;
            }
        }

        /** An approval step (type 1, with its status) or a comment (type 2, with its content). */
        public static class UserSchoolFlowOrderApproverListBean {
            private String userName;
            private String userPhoto;
            /**
             * Epoch milliseconds in the shared CommentListBean.TimeBean; the reference is null
             * when no time was set.
             */
            private CommentListBean.TimeBean finishTime;
            private int schoolFlowModelApproverType;
            private String schoolGroupName;
            /**
             * type decides which of the later fields matter: status for an approval step, content
             * for a comment. A field that does not apply to an entry's type carries no meaning for
             * it.
             */
            private int type;
            private int status;
            private String content;

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public CommentListBean.TimeBean getFinishTime() {
                return finishTime;
            }

            public int getSchoolFlowModelApproverType() {
                return schoolFlowModelApproverType;
            }

            public String getSchoolGroupName() {
                return schoolGroupName;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }
        }

        /** type is the 7007 buttonType: 1 agree, 2 refuse, 3 comment, 4 withdraw. */
        public static class ButtonListBean {
            /**
             * A type missing from the reply reads as 0, which matches none of the four actions.
             */
            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
