/*
 * Request body fixed at construction, with no getters or setters.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 找回密码: 新密码 MD5, 手机号, 已校验的验证码.
 */
public class ForgetPwdRequestBean {
    private String password;
    private String phone;
    private String code;

    public ForgetPwdRequestBean(String password, String phone, String code) {
        this.password = password;
        this.phone = phone;
        this.code = code;
    }
}
