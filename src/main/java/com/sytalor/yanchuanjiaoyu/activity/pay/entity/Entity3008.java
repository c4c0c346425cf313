/*
 * Maps the payment-order status reply: the status code, the id of the registration order it
 * belongs to, and detail rows.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import com.sytalor.yanchuanjiaoyu.bean.ReturnInfoBean;

import java.util.List;

/**
 * 付款单状态（1308）返回
 */
public class Entity3008 extends ReturnInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** -2、-1 失败，0、1 处理中，2 成功 */
        private int status;
        /**
         * A long, like the order id in Entity3003, so the two can be matched.
         */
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

        /**
         * Reuses the key/value row of Entity3003, so the same row layout shows both replies, and
         * these rows are Serializable too.
         */
        public static class DetailListBean extends Entity3003.DataBean.DetailListBean {
        }
    }
}
