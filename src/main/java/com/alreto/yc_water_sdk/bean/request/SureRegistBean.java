/*
 * Request body of three strings, fixed at construction, with no getters or setters.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 以学校应用的账户注册水控账户: 手机号, 密码 MD5, 姓名 (可为空).
 */
public class SureRegistBean {
    private String phone;
    private String password;
    private String name;

    public SureRegistBean(String phone, String password, String name) {
        this.phone = phone;
        this.password = password;
        this.name = name;
    }
}
