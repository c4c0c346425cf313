/*
 * Response body holding one page of records, read-only.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

/**
 * 消费记录一页.
 */
public class ConsumeListResultBean {
    private List<ConsumeListBean> consumeList;

    public List<ConsumeListBean> getConsumeList() {
        return consumeList;
    }

    /**
     * One record as returned, with no setters.
     */
    public static class ConsumeListBean {
        /**
         * An int, the same type ConsumeItemRequestBean takes as its order id.
         */
        private int orderId;
        private String ico;
        /**
         * A String here, while recharge rows carry money as a double.
         */
        private String money;
        private String deviceCode;
        private String createTime;
        /**
         * Carried separately from createTime; the class does not relate the two.
         */
        private String startTime;

        public int getOrderId() {
            return orderId;
        }

        public String getIco() {
            return ico;
        }

        public String getMoney() {
            return money;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
