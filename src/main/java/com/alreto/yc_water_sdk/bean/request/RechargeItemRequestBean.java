/*
 * Wraps one recharge id; the empty constructor leaves it at zero until setRechargeId is called.
 */
package com.alreto.yc_water_sdk.bean.request;

public class RechargeItemRequestBean {
    private int rechargeId;

    public RechargeItemRequestBean() {

    }

    public RechargeItemRequestBean(int rechargeId) {
        this.rechargeId = rechargeId;
    }

    public int getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }
}
