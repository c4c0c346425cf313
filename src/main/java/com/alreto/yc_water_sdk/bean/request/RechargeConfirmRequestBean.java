/*
 * Collects the fields for confirming a recharge: the recharge and payment order ids, the payment
 * model type, the market type, a mobile number and a user account id. It has only the implicit
 * no-argument constructor, so every int starts at zero and mobile starts null until its setter
 * runs.
 */
package com.alreto.yc_water_sdk.bean.request;

public class RechargeConfirmRequestBean {

    private int rechargeId;
    private int pmsPaymentOrderId;
    private int paymentModelType;
    private int marketType;
    /**
     * Stored as text with no format or length check.
     */
    private String mobile;
    private int userAccountId;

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

    public int getPaymentModelType() {
        return paymentModelType;
    }

    public void setPaymentModelType(int paymentModelType) {
        this.paymentModelType = paymentModelType;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }
}
