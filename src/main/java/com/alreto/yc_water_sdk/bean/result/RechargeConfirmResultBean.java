/*
 * Payment start response: an order detail id plus either an Alipay order string or a WeChat
 * parameter object. Both getters exist; the class itself does not mark which one is filled.
 */
package com.alreto.yc_water_sdk.bean.result;

import com.google.gson.annotations.SerializedName;

/**
 * 发起支付: 支付宝的订单串或微信的调起参数.
 */
public class RechargeConfirmResultBean {
    private String pmsPaymentOrderDetailId;
    private String aliPayParam;
    private WeChatPayParamBean weChatPayParam;

    public String getPmsPaymentOrderDetailId() {
        return pmsPaymentOrderDetailId;
    }

    public String getAliPayParam() {
        return aliPayParam;
    }

    public WeChatPayParamBean getWeChatPayParam() {
        return weChatPayParam;
    }

    /**
     * WeChat invocation parameters, all kept as strings.
     */
    public static class WeChatPayParamBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * A String, not a number, so it is passed on unchanged.
         */
        private String timestamp;
        /**
         * "package" is a Java keyword and cannot name a field, so Gson maps that JSON key onto
         * packageX.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
