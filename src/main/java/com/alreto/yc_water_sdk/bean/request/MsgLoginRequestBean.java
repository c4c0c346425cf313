/*
 * Request body of phone and code, fixed at construction.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 短信验证码登录.
 */
public class MsgLoginRequestBean {
    private String phone;
    private String code;

    public MsgLoginRequestBean(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
