/*
 * Response body holding one page of recharge rows, read-only.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

/**
 * 充值记录一页.
 */
public class GetRechargeListResultBean {
    private List<RechargeArrResponseVOListBean> rechargeArrResponseVOList;

    public List<RechargeArrResponseVOListBean> getRechargeArrResponseVOList() {
        return rechargeArrResponseVOList;
    }

    /**
     * One recharge row as returned, with no setters.
     */
    public static class RechargeArrResponseVOListBean {
        private int rechargeId;
        /**
         * Text form of the payment type, kept next to the numeric paymentModelType.
         */
        private String paymentModelTypeDictionary;
        private int paymentModelType;
        /**
         * A double here, while consumption rows carry money as a String.
         */
        private double money;
        private String ico;
        private String createDate;
        /**
         * Boxed and possibly null, the same type ConsumeOrRechargeBean.status accepts.
         */
        private Integer status;

        public int getRechargeId() {
            return rechargeId;
        }

        public String getPaymentModelTypeDictionary() {
            return paymentModelTypeDictionary;
        }

        public int getPaymentModelType() {
            return paymentModelType;
        }

        public double getMoney() {
            return money;
        }

        public String getIco() {
            return ico;
        }

        public String getCreateDate() {
            return createDate;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
