package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import java.util.List;

/**
 * 付款单状态（1308）返回
 */
public class Entity3008 {
    private String status;
    private String errMessage;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** -2、-1 失败，0、1 处理中，2 成功 */
        private int status;
        private long userSignOrderId;
        private List<DetailListBean> detailList;

        public int getStatus() {
            return status;
        }

        public long getUserSignOrderId() {
            return userSignOrderId;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public static class DetailListBean {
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
