/*
 * Response body in three read-only parts: a summary object, name/value rows grouped into lists,
 * and a list of per-segment charges. None of the parts is derived from another here.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

/**
 * 消费详情: 概要, 分组的名称/值, 逐段扣款.
 */
public class ConsumeDetailsResultBean {
    private WaterOrderObjBean waterOrderObj;
    /**
     * Outer list = groups, inner list = the rows of one group, in order.
     */
    private List<List<WaterOrderArrayBean>> waterOrderArray;
    private List<WaterOrderDetailListBean> waterOrderDetailList;

    public WaterOrderObjBean getWaterOrderObj() {
        return waterOrderObj;
    }

    public List<List<WaterOrderArrayBean>> getWaterOrderArray() {
        return waterOrderArray;
    }

    public List<WaterOrderDetailListBean> getWaterOrderDetailList() {
        return waterOrderDetailList;
    }

    public static class WaterOrderObjBean {
        /**
         * Money is kept as a String, so it is shown as received, not calculated.
         */
        private String totalMoney;
        private String typeDictionary;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getTypeDictionary() {
            return typeDictionary;
        }
    }

    /**
     * One name/value row; both are strings.
     */
    public static class WaterOrderArrayBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One charged segment: its time and money, both as strings.
     */
    public static class WaterOrderDetailListBean {
        private String totalTime;
        private String totalMoney;

        public String getTotalTime() {
            return totalTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
