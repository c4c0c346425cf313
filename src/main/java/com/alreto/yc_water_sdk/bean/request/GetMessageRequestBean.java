/*
 * Request body fixed at construction; type is a plain int and is not checked here.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 获取短信验证码, type: 1 注册, 2 登录, 3 找回密码.
 */
public class GetMessageRequestBean {
    private String phone;
    private int type;

    public GetMessageRequestBean(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }
}
