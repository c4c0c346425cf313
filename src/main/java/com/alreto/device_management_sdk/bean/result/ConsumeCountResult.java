/*
 * Holds a list of per-day consumption rows, each with a date and month as text, a money total as a
 * double and two counts as ints. The list stays null until its setter runs, and its getter returns
 * the stored reference.
 */
package com.alreto.device_management_sdk.bean.result;

import java.util.List;

public class ConsumeCountResult {

    private List<ConsumeListVOListBean> consumeListVOList;

    public List<ConsumeListVOListBean> getConsumeListVOList() {
        return consumeListVOList;
    }

    public void setConsumeListVOList(List<ConsumeListVOListBean> consumeListVOList) {
        this.consumeListVOList = consumeListVOList;
    }

    /**
     * Static nested row type; its int counts default to 0 and its Strings to null when a value is
     * never set.
     */
    public static class ConsumeListVOListBean {
        /**
         * countDate : 20200709
         * totalMoney : 0
         * unusualTime : 0
         * doneTime : 0
         * countMonth : 202007
         */

        private String countDate;
        /**
         * A double, so sums of amounts carry binary rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double totalMoney;
        private int unusualTime;
        private int doneTime;
        /**
         * Carried per row next to countDate; neither string is checked against the other.
         */
        private String countMonth;

        public String getCountDate() {
            return countDate;
        }

        public void setCountDate(String countDate) {
            this.countDate = countDate;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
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

        public String getCountMonth() {
            return countMonth;
        }

        public void setCountMonth(String countMonth) {
            this.countMonth = countMonth;
        }
    }
}
