/*
 * Holds the 6002 reply: two lists of count objects used for the home page's pending badges. Each
 * NumBean wraps just one int.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * 首页待办数量(6002)返回数据
 */
public class Bean6002 {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is an array of objects with a num field, so callers index the list to reach a
         * count.
         */
        private List<NumBean> actityNumJSONArray;
        private List<NumBean> flowNumJSONArray;

        public List<NumBean> getActityNumJSONArray() {
            return actityNumJSONArray;
        }

        public List<NumBean> getFlowNumJSONArray() {
            return flowNumJSONArray;
        }

        /**
         * A wrapper holding one count; num reads 0 when the key is missing.
         */
        public static class NumBean {
            private int num;

            public int getNum() {
                return num;
            }
        }
    }
}
