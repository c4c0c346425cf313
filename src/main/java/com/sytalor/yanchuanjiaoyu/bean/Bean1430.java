/*
 * Holds one report in full: userDiary with title, author name and photo, remark, time and sections
 * of label and value pairs, then the file and picture lists, recipients, comments, nextDiaryId and
 * isYourself. Every nested type implements Serializable, so the whole tree can travel as an extra.
 * A field added with a non-Serializable type would make writing it throw NotSerializableException.
 * remark and the field values are the only settable fields, so edits happen on this bean directly.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolPictureFileListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of 1430: one report with its files, recipients and comments, and the id of the next
 * report (null on the last). Serializable: the edit screen receives it as an extra.
 */
public class Bean1430 implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private UserDiaryBean userDiary;
        /**
         * Integer, so the last report can carry null; unboxing it to int without a check throws
         * NullPointerException.
         */
        private Integer nextDiaryId;
        /**
         * Its getter is getIsYourself, not the usual isYourself form for a boolean.
         */
        private boolean isYourself;
        /**
         * These element types, and CommentListBean, must be Serializable too, or serializing this
         * bean fails.
         */
        private List<UserSchoolFileListBean> userSchoolFileList;
        private List<UserSchoolPictureFileListBean> userSchoolPictureFileList;
        private List<ApproverListBean> approverList;
        /**
         * Comments use CommentListBean, whose TimeBean also dates the report.
         */
        private List<CommentListBean> commentList;

        public UserDiaryBean getUserDiary() {
            return userDiary;
        }

        public Integer getNextDiaryId() {
            return nextDiaryId;
        }

        public boolean getIsYourself() {
            return isYourself;
        }

        public List<UserSchoolFileListBean> getUserSchoolFileList() {
            return userSchoolFileList;
        }

        public List<UserSchoolPictureFileListBean> getUserSchoolPictureFileList() {
            return userSchoolPictureFileList;
        }

        public List<ApproverListBean> getApproverList() {
            return approverList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class UserDiaryBean implements Serializable {
            private int id;
            private String title;
            private String name;
            private String userPhoto;
            private String remark;
            /**
             * TimeBean must also be Serializable, for the same reason.
             */
            private CommentListBean.TimeBean createTime;
            private List<ContentBean> content;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * One of only two setters in the tree, together with GroupBean.setValue.
             */
            public void setRemark(String remark) {
                this.remark = remark;
            }

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean implements Serializable {
                private List<GroupBean> group;

                public List<GroupBean> getGroup() {
                    return group;
                }

                public static class GroupBean implements Serializable {
                    private String label;
                    private String value;

                    public String getLabel() {
                        return label;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }

        /** A recipient; approverType 2 is a group whose members are in users. */
        public static class ApproverListBean implements Serializable {
            private int approverType;
            private String approverTypeName;
            private String userName;
            private String userPhoto;
            private List<UsersBean> users;

            public int getApproverType() {
                return approverType;
            }

            public String getApproverTypeName() {
                return approverTypeName;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            /**
             * Returns a new ArrayList on each call and never null: empty when users is null,
             * otherwise a copy holding the same UsersBean objects. Adding to or removing from the
             * copy leaves users as it was, while the elements stay shared. The copy also widens
             * List<UsersBean> to List<UserInfo>, since the ArrayList constructor takes a
             * collection of any subtype.
             */
            public List<UserInfo> getUsers() {
                return users == null ? new ArrayList<UserInfo>() : new ArrayList<UserInfo>(users);
            }

            /**
             * Implements UserInfo, so recipients can be handled through that interface, as
             * getUsers returns them.
             */
            public static class UsersBean implements UserInfo, Serializable {
                private int id;
                private String name;
                private String photo;
                /**
                 * read and type are boxed and stay null when absent; comparing them with an int
                 * literal unboxes them and throws on null.
                 */
                private Integer read;
                private Integer type;

                @Override
                public int getId() {
                    return id;
                }

                @Override
                public String getName() {
                    return name;
                }

                @Override
                public String getPhoto() {
                    return photo;
                }

                @Override
                public Integer getRead() {
                    return read;
                }

                @Override
                public Integer getType() {
                    return type;
                }
            }
        }
    }
}
