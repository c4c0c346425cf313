package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7002: the kinds of school group (administrative, subject, grade ...) that the people
 * pickers show as tabs.
 */
public class Bean7002 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolDetailListBean> schoolDetailList;

        public List<SchoolDetailListBean> getSchoolDetailList() {
            return schoolDetailList;
        }

        public static class SchoolDetailListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
