/*
 * Holds a chat group's member list under data; each member has a chat user name, a nickname and a
 * photo URL, all read-only.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 1206: the members of a chat group.
 */
public class Bean1206 {

    /**
     * data : {"imMemberList":[{"username":"u1","nickname":"","photoUrl":""}]}
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImMemberListBean> imMemberList;

        public List<ImMemberListBean> getImMemberList() {
            return imMemberList;
        }

        public static class ImMemberListBean {
            /**
             * The chat user name, "u" + user id.
             */
            private String username;
            /**
             * nickname is for display, while username keeps the prefixed form: "u42" means user id
             * 42, and the prefix must be stripped to get the number.
             */
            private String nickname;
            private String photoUrl;

            public String getUsername() {
                return username;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }
    }
}
