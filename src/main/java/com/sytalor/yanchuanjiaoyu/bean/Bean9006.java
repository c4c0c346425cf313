/*
 * Holds the 9006 reply as one Serializable tree under data. The tree holds the activity order with
 * its field groups and attached files, the open actions, the comments, the participants, this
 * user's seat and the next id. Every nested class is Serializable as well, because Java
 * serialization walks each object reached through a field and throws NotSerializableException on
 * any that is not. Only barrageStatus has a setter declared in this file, so it is the one value
 * here that can change on an object already built.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolFileListBean;
import com.sytalor.yanchuanjiaoyu.bean.custom.UserSchoolPictureFileListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of 9006: one activity as its detail screen shows it. The edit screen receives it whole as
 * an extra, so it is Serializable.
 */
public class Bean9006 implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        /** The next activity of the list, or null on the last one. */
        private Integer nextId;
        /** This user's seat, or null. */
        private String seatNo;
        /**
         * An empty or null list means no actions are offered; nothing here adds defaults.
         */
        private List<ButtonListBean> buttonList;
        /**
         * Comments reuse the top-level CommentListBean, which is itself Serializable, so they
         * travel with the rest of the tree.
         */
        private List<CommentListBean> commentList;
        private UserSchoolActivityOrderBean userSchoolActivityOrder;
        private List<UserSchoolActivityOrderPartakerListBean> userSchoolActivityOrderPartakerList;

        public String getTitle() {
            return title;
        }

        /**
         * Returns the boxed Integer. On the last activity it is null, and unboxing it to int there
         * throws NullPointerException, so test it against null first.
         */
        public Integer getNextId() {
            return nextId;
        }

        /**
         * This is the user's own seat; each participant entry below carries its own seatNo as
         * well.
         */
        public String getSeatNo() {
            return seatNo;
        }

        public List<ButtonListBean> getButtonList() {
            return buttonList;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public UserSchoolActivityOrderBean getUserSchoolActivityOrder() {
            return userSchoolActivityOrder;
        }

        public List<UserSchoolActivityOrderPartakerListBean> getUserSchoolActivityOrderPartakerList() {
            return userSchoolActivityOrderPartakerList;
        }

        /** type: 1 comment, 2 edit, 3 cancel, 4 join, 5 sign in, 7 lottery (a page at url). */
        public static class ButtonListBean implements Serializable {
            /**
             * An absent type reads as 0, which none of the listed buttons uses.
             */
            private int type;
            private String name;
            private String url;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Matches the list entry of 9004 in author, time, status and field groups, but the title
         * moves up into DataBean. It adds the sign-in code, organizer flag, barrage status, type
         * and attached files.
         */
        public static class UserSchoolActivityOrderBean implements Serializable {
            private int id;
            /** The sign-in code that the organizer's QR code shows. */
            private String idAes;
            private int isOrganize;
            private int barrageStatus;
            /** -1 cancelled, 0 not started, 1 in progress, 2 ended. */
            private int status;
            private int type;
            private String userName;
            private String userPhoto;
            private CommentListBean.TimeBean createTime;
            /**
             * Inside this class the simple name ContentBean means the nested subclass below, which
             * shadows the top-level class of the same package, so this list holds that subclass.
             * For the same reason, the subclass declaration names its superclass in full.
             */
            private List<ContentBean> content;
            /**
             * The file and picture types come from the custom package, and serializing this tree
             * succeeds only if their elements are Serializable too.
             */
            private List<UserSchoolFileListBean> userSchoolFileList;
            private List<UserSchoolPictureFileListBean> userSchoolPictureFileList;

            public int getId() {
                return id;
            }

            public String getIdAes() {
                return idAes;
            }

            public int getIsOrganize() {
                return isOrganize;
            }

            public int getBarrageStatus() {
                return barrageStatus;
            }

            /**
             * The only setter in this file, so barrageStatus is the single order value that can be
             * updated in place.
             */
            public void setBarrageStatus(int barrageStatus) {
                this.barrageStatus = barrageStatus;
            }

            public int getStatus() {
                return status;
            }

            public int getType() {
                return type;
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

            public List<ContentBean> getContent() {
                return content;
            }

            public List<UserSchoolFileListBean> getUserSchoolFileList() {
                return userSchoolFileList;
            }

            public List<UserSchoolPictureFileListBean> getUserSchoolPictureFileList() {
                return userSchoolPictureFileList;
            }

            /** A field group of the activity's form; the edit screen copies its values back. */
            public static class ContentBean extends com.sytalor.yanchuanjiaoyu.bean.ContentBean {
            }
        }

        /**
         * A participant: a person (businessType 1) or a group with its members. status: 0 not
         * confirmed, 1 confirmed, 2 signed in.
         */
        public static class UserSchoolActivityOrderPartakerListBean implements Serializable {
            private int businessId;
            /**
             * For a group entry, the members and each member's status sit in
             * groupActivityOrderPartakerList; the entry's own status and its members' statuses are
             * separate fields.
             */
            private int businessType;
            private int type;
            private int userId;
            private String userName;
            private String userPhoto;
            private String seatNo;
            private int master;
            private int status;
            private List<GroupActivityOrderPartakerListBean> groupActivityOrderPartakerList;

            public int getBusinessId() {
                return businessId;
            }

            public int getBusinessType() {
                return businessType;
            }

            public int getType() {
                return type;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhoto() {
                return userPhoto;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public int getMaster() {
                return master;
            }

            public int getStatus() {
                return status;
            }

            public List<GroupActivityOrderPartakerListBean> getGroupActivityOrderPartakerList() {
                return groupActivityOrderPartakerList;
            }

            /**
             * Group members carry a user id, name, photo and status but no seatNo, unlike the
             * entry that holds them.
             */
            public static class GroupActivityOrderPartakerListBean implements Serializable {
                private int userId;
                private String userName;
                private String userPhoto;
                private int status;

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getUserPhoto() {
                    return userPhoto;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
