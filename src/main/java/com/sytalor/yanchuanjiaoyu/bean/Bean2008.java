/*
 * Holds the 2008 school search reply: a status and a list of schools, each with an id and a name.
 * The values are only read.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 搜索学校(2008)返回数据
 */
public class Bean2008 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolListBean> schoolList;

        public List<SchoolListBean> getSchoolList() {
            return schoolList;
        }

        public static class SchoolListBean {
            /**
             * long, so it reads 0 when a school entry has no id.
             */
            private long id;
            private String name;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
