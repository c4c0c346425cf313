/*
 * Holds a logon id string and a list of per-organization account entries, all as mutable fields
 * with getter and setter pairs. Each entry, a nested OrganizationAccountArrBean, carries int ids,
 * three double money values, an int market type and a list of strings. Nothing here checks or
 * relates the values: the list may be null or empty, and getters return the same list objects that
 * were set, not copies.
 */
package com.alreto.yc_water_sdk.bean.result;

import java.util.List;

public class PrePayInfoResultBean {

    private String appBuyerLogonId;
    private List<OrganizationAccountArrBean> organizationAccountArr;

    public String getAppBuyerLogonId() {
        return appBuyerLogonId;
    }

    public void setAppBuyerLogonId(String appBuyerLogonId) {
        this.appBuyerLogonId = appBuyerLogonId;
    }

    public List<OrganizationAccountArrBean> getOrganizationAccountArr() {
        return organizationAccountArr;
    }

    public void setOrganizationAccountArr(List<OrganizationAccountArrBean> organizationAccountArr) {
        this.organizationAccountArr = organizationAccountArr;
    }

    /**
     * One account entry in organizationAccountArr. Its int fields read as 0 and its list as null
     * until their setters are called.
     */
    public static class OrganizationAccountArrBean {

        private int organizationPayId;
        private int organizationId;
        /**
         * money, minRechargeMoney and maxAccountMoney are doubles. Decimal amounts are held as
         * binary approximations, and this class does not enforce any ordering among the three.
         */
        private double money;
        private int userAccountId;
        private String organizationName;
        private double minRechargeMoney;
        private double maxAccountMoney;
        private int marketType;
        /**
         * A plain list of strings with no parsing here; a caller wanting numbers must convert each
         * element itself.
         */
        private List<String> moneyInfoArr;

        public int getOrganizationPayId() {
            return organizationPayId;
        }

        public void setOrganizationPayId(int organizationPayId) {
            this.organizationPayId = organizationPayId;
        }

        public int getOrganizationId() {
            return organizationId;
        }

        public void setOrganizationId(int organizationId) {
            this.organizationId = organizationId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getUserAccountId() {
            return userAccountId;
        }

        public void setUserAccountId(int userAccountId) {
            this.userAccountId = userAccountId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public double getMinRechargeMoney() {
            return minRechargeMoney;
        }

        public void setMinRechargeMoney(double minRechargeMoney) {
            this.minRechargeMoney = minRechargeMoney;
        }

        public double getMaxAccountMoney() {
            return maxAccountMoney;
        }

        public void setMaxAccountMoney(double maxAccountMoney) {
            this.maxAccountMoney = maxAccountMoney;
        }

        public int getMarketType() {
            return marketType;
        }

        public void setMarketType(int marketType) {
            this.marketType = marketType;
        }

        public List<String> getMoneyInfoArr() {
            return moneyInfoArr;
        }

        public void setMoneyInfoArr(List<String> moneyInfoArr) {
            this.moneyInfoArr = moneyInfoArr;
        }
    }
}
