/*
 * Holds the 9005 reply: data wraps a list of activity types, each a display name and an int code,
 * the same shape as the approval types of 7008. Nothing here sets a field, so a missing list stays
 * null.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 9005: the activity types that the activity lists filter by.
 */
public class Bean9005 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolActivityModelTypeListBean> schoolActivityModelTypeList;

        public List<SchoolActivityModelTypeListBean> getSchoolActivityModelTypeList() {
            return schoolActivityModelTypeList;
        }

        public static class SchoolActivityModelTypeListBean {
            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
