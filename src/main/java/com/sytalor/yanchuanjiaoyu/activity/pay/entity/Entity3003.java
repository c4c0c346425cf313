/*
 * Maps the order-detail and submit-registration replies: the amount to pay, the order's id, status
 * and pay step, key/value detail rows and past payments. Every nested type implements
 * Serializable, so DataBean can go into an Intent as a whole. Java serialization needs each
 * referenced object to be serializable too, which covers the lists' elements and the TimeBean of a
 * payment.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import com.sytalor.yanchuanjiaoyu.bean.CommentListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（1302）与提交报名（1303）返回；DataBean 经 Intent 传给后续页面
 */
public class Entity3003 implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Any field added here must also be Serializable, or transient. Otherwise putting DataBean in
     * an Intent throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * A double, so amounts such as 0.1 are not exact; format the value before showing it.
         */
        private double payMoney;
        private AppUserSignOrderBean appUserSignOrder;
        /**
         * Ready-made label/value rows that can be shown in order without knowing their meaning.
         */
        private List<DetailListBean> detailList;
        private List<UserSignOrderPaymentListBean> userSignOrderPaymentList;

        public double getPayMoney() {
            return payMoney;
        }

        public AppUserSignOrderBean getAppUserSignOrder() {
            return appUserSignOrder;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public List<UserSignOrderPaymentListBean> getUserSignOrderPaymentList() {
            return userSignOrderPaymentList;
        }

        public static class AppUserSignOrderBean implements Serializable {
            private long id;
            private int status;
            private int payStep;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getPayStep() {
                return payStep;
            }
        }

        public static class DetailListBean implements Serializable {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * 订单的付款记录
         */
        public static class UserSignOrderPaymentListBean implements Serializable {
            private String ycPayTradeNo;
            private double ycPayRealMoney;
            /**
             * The type comes from CommentListBean. It must itself be Serializable for this payment
             * record to pass through an Intent.
             */
            private CommentListBean.TimeBean createTime;

            public String getYcPayTradeNo() {
                return ycPayTradeNo;
            }

            public double getYcPayRealMoney() {
                return ycPayRealMoney;
            }

            public CommentListBean.TimeBean getCreateTime() {
                return createTime;
            }
        }
    }
}
