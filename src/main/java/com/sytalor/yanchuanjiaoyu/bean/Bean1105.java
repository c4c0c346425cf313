/*
 * Models one page of the friend-circle reply: data holds the message list, and each message
 * carries its author, text, creation time, media and lists of likes and comments, typed with the
 * top-level LaudBean and CommentBean. A LaudBean can also be built from the signed-in user's
 * DataBean, so a like can be shown locally.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 1105: one page of the friend circle, newest first, each message with its likes and comments.
 */
public class Bean1105 {

    /**
     * data : {"circleFriendMessageList":[{"id":1,"userId":1,"username":"","photoUrl":"","content":"",
     * "createtime":{"time":0},"urltype":1,"url":[],"coverUrl":"","circleFriendLaudList":[],
     * "circleFriendCommentList":[]}]}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CircleFriendMessageListBean> circleFriendMessageList;

        public List<CircleFriendMessageListBean> getCircleFriendMessageList() {
            return circleFriendMessageList;
        }

        public static class CircleFriendMessageListBean {
            /**
             * Boxed ids stay null when the reply lacks them; compare two of them with equals,
             * since == on Long compares references outside the small cached range.
             */
            private Long id;
            private Long userId;
            private String username;
            private String photoUrl;
            private String content;
            /**
             * Reuses the time type of CommentListBean rather than one of its own.
             */
            private CommentListBean.TimeBean createtime;
            /**
             * 1 images, 2 a video (url[0] the video, coverUrl its first frame).
             */
            private int urltype;
            /**
             * Declared as ArrayList, not List, so it can be handed on where an ArrayList is
             * required.
             */
            private ArrayList<String> url;
            private String coverUrl;
            /**
             * Both lists are null until filled; check them before iterating or adding a local
             * like.
             */
            private List<LaudBean> circleFriendLaudList;
            private List<CommentBean> circleFriendCommentList;

            public Long getId() {
                return id;
            }

            public Long getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getContent() {
                return content;
            }

            public CommentListBean.TimeBean getCreatetime() {
                return createtime;
            }

            public int getUrltype() {
                return urltype;
            }

            public ArrayList<String> getUrl() {
                return url;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public List<LaudBean> getCircleFriendLaudList() {
                return circleFriendLaudList;
            }

            public List<CommentBean> getCircleFriendCommentList() {
                return circleFriendCommentList;
            }
        }
    }

    /**
     * One like: who liked the message.
     */
    public static class LaudBean {
        private Long id;
        private Long userId;
        private String username;

        public LaudBean() {
        }

        /**
         * The like the signed-in user adds locally once the server has taken it.
         */
        public LaudBean(com.sytalor.yanchuanjiaoyu.bean.DataBean user) {
            this.userId = user.getUser_id();
            this.username = user.getName();
        }

        public Long getId() {
            return id;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * One comment; replyuserId is 0 for a plain comment, else the user replied to.
     */
    public static class CommentBean {
        /**
         * messageId ties the comment to the id of its CircleFriendMessageListBean.
         */
        private Long messageId;
        private Long userId;
        private String username;
        /**
         * Primitive long, unlike the other ids, so a missing value reads as 0, which is the
         * plain-comment case.
         */
        private long replyuserId;
        private String replyusername;
        private String content;

        public Long getMessageId() {
            return messageId;
        }

        public Long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public long getReplyuserId() {
            return replyuserId;
        }

        public String getReplyusername() {
            return replyusername;
        }

        public String getContent() {
            return content;
        }
    }
}
