/*
 * Request body holding only the phone, set once.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 已注册的手机号免密登录 (由学校应用登录后调用).
 */
public class SureToLoginBean {
    private String phone;

    public SureToLoginBean(String phone) {
        this.phone = phone;
    }
}
