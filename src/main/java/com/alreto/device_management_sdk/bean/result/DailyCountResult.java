/*
 * Holds a list of rows with a date key as text, a float money total and two int counts, without
 * the month field that the consumption rows carry.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

public class DailyCountResult {

    private List<consumeListVOListBean> consumeListVOList;

    /**
     * The accessors are named ConsumeListVO rather than after the field, so any JavaBeans property
     * view calls this list consumeListVO.
     */
    public List<consumeListVOListBean> getConsumeListVO() {
        return consumeListVOList;
    }

    public void setConsumeListVO(List<consumeListVOListBean> consumeListVOList) {
        this.consumeListVOList = consumeListVOList;
    }

    /**
     * Static nested class, referenced by this exact lower-case name in the list type.
     */
    public static class consumeListVOListBean {
        /**
         * countDate : 2020072023
         * totalMoney : 0.0004
         * unusualTime : 0
         * doneTime : 1
         */

        private String countDate;
        /**
         * A float keeps about seven significant digits, so a value like 0.0004 is stored only
         * approximately.
         */
        private float totalMoney;
        private int unusualTime;
        private int doneTime;

        public String getCountDate() {
            return countDate;
        }

        public void setCountDate(String countDate) {
            this.countDate = countDate;
        }

        public float getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(float totalMoney) {
            this.totalMoney = totalMoney;
        }

        public int getUnusualTime() {
            return unusualTime;
        }

        public void setUnusualTime(int unusualTime) {
            this.unusualTime = unusualTime;
        }

        public int getDoneTime() {
            return doneTime;
        }

        public void setDoneTime(int doneTime) {
            this.doneTime = doneTime;
        }
    }
}
