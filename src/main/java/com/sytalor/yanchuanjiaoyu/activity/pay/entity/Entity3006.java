package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

/**
 * 登记付款申请结果（1306）返回
 */
public class Entity3006 {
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
