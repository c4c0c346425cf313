/*
 * Holds the 9002 reply: data wraps schoolGroupUserList, and each member gives an int id, a name
 * and a photo link. Nothing here sets a field, so a missing list stays null and a missing id reads
 * as 0.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 9002: the members of one school group.
 */
public class Bean9002 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolGroupUserListBean> schoolGroupUserList;

        public List<SchoolGroupUserListBean> getSchoolGroupUserList() {
            return schoolGroupUserList;
        }

        public static class SchoolGroupUserListBean {
            private int id;
            private String name;
            private String photoUrl;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }
        }
    }
}
