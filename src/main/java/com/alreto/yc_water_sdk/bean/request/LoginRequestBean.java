/*
 * Request body of account and password, fixed at construction.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 密码登录: 手机号与密码的 MD5.
 */
public class LoginRequestBean {
    private String account;
    private String password;

    public LoginRequestBean(String account, String password) {
        this.account = account;
        this.password = password;
    }
}
