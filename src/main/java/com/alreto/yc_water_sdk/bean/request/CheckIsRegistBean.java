/*
 * Request body with no getters; the phone is set only in the constructor.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 手机号是否已注册水控账户.
 */
public class CheckIsRegistBean {
    private String phone;

    public CheckIsRegistBean(String phone) {
        this.phone = phone;
    }
}
