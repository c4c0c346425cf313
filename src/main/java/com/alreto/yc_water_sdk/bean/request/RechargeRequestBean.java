/*
 * Gathers everything needed to start a recharge in one constructor call: payment model type and
 * id, the amount, the user account, the organization and the market type.
 */
package com.alreto.yc_water_sdk.bean.request;

public class RechargeRequestBean {

    private int paymentModelType;
    private int paymentModelId;
    /**
     * The amount is kept as a String, so its format, including decimal places, is whatever the
     * caller supplies; no parsing or rounding happens here.
     */
    private String money;
    private int userAccountId;
    private int organizationId;
    private int marketType;

    /**
     * All six values must be supplied together, because there is no no-argument constructor. Five
     * of them are ints, so passing two of them in the wrong order still compiles and stores each
     * value under the other field.
     */
    public RechargeRequestBean(int paymentModelType, int paymentModelId, String money, int userAccountId, int organizationId, int marketType) {
        this.paymentModelType = paymentModelType;
        this.paymentModelId = paymentModelId;
        this.money = money;
        this.userAccountId = userAccountId;
        this.organizationId = organizationId;
        this.marketType = marketType;
    }

    public int getPaymentModelType() {
        return paymentModelType;
    }

    public void setPaymentModelType(int paymentModelType) {
        this.paymentModelType = paymentModelType;
    }

    public int getPaymentModelId() {
        return paymentModelId;
    }

    public void setPaymentModelId(int paymentModelId) {
        this.paymentModelId = paymentModelId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }
}
