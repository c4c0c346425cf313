/*
 * Read-only response body that wraps one order summary.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 扫码放水中的订单: status 2 表示已结束.
 */
public class ScanConsumeDetailsResult {
    private WaterOrderObjBean waterOrderObj;

    public WaterOrderObjBean getWaterOrderObj() {
        return waterOrderObj;
    }

    /**
     * Distinct from ConsumeDetailsResultBean's class of the same name, and adds totalTime and
     * status.
     */
    public static class WaterOrderObjBean {
        private String totalTime;
        private String totalMoney;
        /**
         * A plain int, so it reads 0 when the value is absent.
         */
        private int status;

        public String getTotalTime() {
            return totalTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public int getStatus() {
            return status;
        }
    }
}
