/*
 * Holds the 2012 school reply. It gives only one value of the school, the id of its water
 * organization, under status and data.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 学校信息(2012)返回数据, with the school's water organization
 */
public class Bean2012 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SchoolBean school;

        public SchoolBean getSchool() {
            return school;
        }

        public static class SchoolBean {
            /**
             * Primitive long, so it reads 0 rather than null when the key is missing.
             */
            private long waterOrganizationId;

            public long getWaterOrganizationId() {
                return waterOrganizationId;
            }
        }
    }
}
