/*
 * Holds the parsed 7008 reply: data wraps a list of approval types, each pairing a display name
 * with an int code. Nothing here sets a field, so a missing list stays null.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 7008: the approval types (leave, expense, ...) that the approval lists filter by.
 */
public class Bean7008 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SchoolFlowModelTypeListBean> schoolFlowModelTypeList;

        public List<SchoolFlowModelTypeListBean> getSchoolFlowModelTypeList() {
            return schoolFlowModelTypeList;
        }

        public static class SchoolFlowModelTypeListBean {
            private String name;
            /**
             * An absent code reads as 0.
             */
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
