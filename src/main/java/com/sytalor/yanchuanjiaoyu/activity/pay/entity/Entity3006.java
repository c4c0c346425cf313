/*
 * Maps the reply that registers a payment application. It adds a data object with the callback
 * URL, the payment trade number and the system order code to what ReturnInfoBean already carries.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import com.sytalor.yanchuanjiaoyu.bean.ReturnInfoBean;

/**
 * 登记付款申请结果（1306）返回
 */
public class Entity3006 extends ReturnInfoBean {
    /**
     * Null when the reply has no data, for example when the inherited result reports a failure.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String callBackUrl;
        private String payTradeNo;
        private String systemOrderCode;

        public String getCallBackUrl() {
            return callBackUrl;
        }

        public String getPayTradeNo() {
            return payTradeNo;
        }

        public String getSystemOrderCode() {
            return systemOrderCode;
        }
    }
}
