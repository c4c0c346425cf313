/*
 * Models the 1502 reply for a single circulation: its header (title, sender, read time), the form
 * in content, its files, its readers, the offered buttons and the comments. Nested static classes
 * follow the JSON nesting. Fields are filled by deserialization and have no setters. Only
 * ReadListBean.getUsers does more than return a field: it turns a group's members into a new list
 * typed as UserInfo, for code that works with users.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 1502: one circulation: its form, files, readers, buttons and comments.
 */
public class Bean1502 {

    /**
     * data : {"id":1,"nextReadId":null,"title":"","userName":"","photoUrl":"","timeRead":{"time":0},
     * "master":1,"content":[...],"fileList":[...],"readList":[...],"buttonList":[],"contentList":[]}
     */
    private DataBean data;

    /**
     * Null when the reply has no data object, so check it before reading any field.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * The next circulation to read, or null at the last one.
         */
        private Integer nextReadId;
        private String title;
        private String userName;
        private String photoUrl;
        /**
         * The time wrapper shared with CommentListBean; its JSON form is {"time":...}.
         */
        private CommentListBean.TimeBean timeRead;
        /**
         * 1 when the signed-in user sent it.
         */
        private int master;
        private List<ContentBean> content;
        private List<FileListBean> fileList;
        /**
         * One entry per reader. A group entry also carries memberList, which getUsers on that
         * entry exposes as UserInfo.
         */
        private List<ReadListBean> readList;
        /**
         * The actions offered; three include withdrawing.
         */
        private List<String> buttonList;
        /**
         * The comments on this circulation, typed with the shared CommentListBean rather than a
         * nested class.
         */
        private List<CommentListBean> contentList;

        public int getId() {
            return id;
        }

        public Integer getNextReadId() {
            return nextReadId;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public CommentListBean.TimeBean getTimeRead() {
            return timeRead;
        }

        public int getMaster() {
            return master;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public List<FileListBean> getFileList() {
            return fileList;
        }

        public List<ReadListBean> getReadList() {
            return readList;
        }

        public List<String> getButtonList() {
            return buttonList;
        }

        public List<CommentListBean> getContentList() {
            return contentList;
        }

        /**
         * One attached file. fileReadStatus records, for the signed-in user alone, whether it has
         * been opened.
         */
        public static class FileListBean {
            private int id;
            private String name;
            private String url;
            /**
             * 1 when the signed-in user has opened it.
             */
            private int fileReadStatus;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public int getFileReadStatus() {
                return fileReadStatus;
            }
        }

        /**
         * A reader: a person (type 0), or one who passed it on (type 1); a group of people carries
         * its members.
         */
        public static class ReadListBean {
            private int id;
            private String name;
            private String photo;
            /**
             * 0 for a person and 1 for one who passed the circulation on, as the class comment
             * states.
             */
            private int type;
            private int readStatus;
            private CommentListBean.TimeBean time;
            /**
             * Reuses the user type of the 1430 approver reply, so members deserialize with the
             * same fields.
             */
            private List<Bean1430.DataBean.ApproverListBean.UsersBean> memberList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhoto() {
                return photo;
            }

            public int getType() {
                return type;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public CommentListBean.TimeBean getTime() {
                return time;
            }

            public List<Bean1430.DataBean.ApproverListBean.UsersBean> getMemberList() {
                return memberList;
            }

            public List<UserInfo> getUsers() {
                // Copies memberList into a new ArrayList typed as UserInfo, which compiles only
                // because UsersBean is a UserInfo. Each call builds a fresh list, so changing the
                // result leaves memberList as it is. A null memberList makes the ArrayList
                // constructor throw NullPointerException.
                return new ArrayList<UserInfo>(memberList);
            }
        }
    }
}
