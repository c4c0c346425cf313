/*
 * Holds one detail object and a two-level list of name/value pairs as mutable fields with getter
 * and setter pairs. The detail object, a nested RechargeDetailObjBean, carries names, ids, an
 * amount, a status code with a matching status string, a seconds count and an untyped detail list.
 * groupList is a list of groups, where each group is itself a list of GroupListBean name/value
 * pairs. A caller walks it in two loops, outer over groups and inner over pairs. Any level can be
 * null or empty, and no code here builds or validates the contents.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

public class RechargeItemResultBean {

    private RechargeDetailObjBean rechargeDetailObj;
    /**
     * Two levels of nesting. For example, groupList.get(1).get(0).getValue() is the value of the
     * first pair in the second group, and either get throws if that index is missing.
     */
    private List<List<GroupListBean>> groupList;

    public RechargeDetailObjBean getRechargeDetailObj() {
        return rechargeDetailObj;
    }

    public void setRechargeDetailObj(RechargeDetailObjBean rechargeDetailObj) {
        this.rechargeDetailObj = rechargeDetailObj;
    }

    public List<List<GroupListBean>> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<List<GroupListBean>> groupList) {
        this.groupList = groupList;
    }

    /**
     * The detail record of the result. Its int fields default to 0 and its object fields to null
     * until set.
     */
    public static class RechargeDetailObjBean {

        private String organizationName;
        private int marketType;
        private double money;
        private int rechargeId;
        private int pmsPaymentOrderId;
        private int organizationId;
        private String mobile;
        /**
         * status and statusDictionary are stored independently, so nothing keeps the int code and
         * the string in step.
         */
        private int status;
        private String statusDictionary;
        /**
         * A whole number of seconds held in an int; this class never counts it down or compares it
         * to a clock.
         */
        private int deadSecond;
        private int userAccountId;
        private int paymentModelType;
        /**
         * A wildcard list, so elements can only be read as Object and must be cast by the caller.
         * The setter accepts a list of any element type.
         */
        private List<?> detailArr;

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public int getMarketType() {
            return marketType;
        }

        public void setMarketType(int marketType) {
            this.marketType = marketType;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getRechargeId() {
            return rechargeId;
        }

        public void setRechargeId(int rechargeId) {
            this.rechargeId = rechargeId;
        }

        public int getPmsPaymentOrderId() {
            return pmsPaymentOrderId;
        }

        public void setPmsPaymentOrderId(int pmsPaymentOrderId) {
            this.pmsPaymentOrderId = pmsPaymentOrderId;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusDictionary() {
            return statusDictionary;
        }

        public void setStatusDictionary(String statusDictionary) {
            this.statusDictionary = statusDictionary;
        }

        public int getDeadSecond() {
            return deadSecond;
        }

        public void setDeadSecond(int deadSecond) {
            this.deadSecond = deadSecond;
        }

        public int getUserAccountId() {
            return userAccountId;
        }

        public void setUserAccountId(int userAccountId) {
            this.userAccountId = userAccountId;
        }

        public int getPaymentModelType() {
            return paymentModelType;
        }

        public void setPaymentModelType(int paymentModelType) {
            this.paymentModelType = paymentModelType;
        }

        public List<?> getDetailArr() {
            return detailArr;
        }

        public void setDetailArr(List<?> detailArr) {
            this.detailArr = detailArr;
        }
    }

    /**
     * A single name/value pair of strings, used as the innermost element of groupList.
     */
    public static class GroupListBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
