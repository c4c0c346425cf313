/*
 * Holds a single int recharge id, which reads as 0 until setRechargeId is called.
 */
package com.alreto.yc_water_sdk.bean.result;

public class RechargeResultBean {

    private int rechargeId;

    public int getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }
}
