/*
 * Holds the 8005 reply: data wraps statisticsList, whose rows keep both key and value as strings
 * exactly as sent. Labels and figures are therefore shown without parsing, in list order.
 */
package com.sytalor.yanchuanjiaoyu.bean;

import java.util.List;

/**
 * Reply of 8005: the month's attendance summary as label and value rows.
 */
public class Bean8005 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<StatisticsListBean> statisticsList;

        public List<StatisticsListBean> getStatisticsList() {
            return statisticsList;
        }

        public static class StatisticsListBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
