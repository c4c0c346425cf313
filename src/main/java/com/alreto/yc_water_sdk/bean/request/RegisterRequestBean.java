/*
 * Request body of four strings, fixed at construction, with no getters or setters.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 注册: 手机号, 密码 MD5, 短信验证码, 姓名.
 */
public class RegisterRequestBean {
    private String phone;
    private String password;
    private String code;
    private String name;

    public RegisterRequestBean(String phone, String password, String code, String name) {
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.name = name;
    }
}
