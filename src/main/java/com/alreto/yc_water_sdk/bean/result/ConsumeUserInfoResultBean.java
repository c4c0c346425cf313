/*
 * Read-only response body with an account id and an optional maximum.
 */
package com.alreto.yc_water_sdk.bean.result;

/**
 * 扫码设备所属单位的用户账户; qrcodeMaxMoney 未设置时为 null.
 */
public class ConsumeUserInfoResultBean {
    /**
     * Boxed so that a missing value reads as null rather than 0.
     */
    private Integer qrcodeMaxMoney;
    private int userAccountId;

    public Integer getQrcodeMaxMoney() {
        return qrcodeMaxMoney;
    }

    public int getUserAccountId() {
        return userAccountId;
    }
}
