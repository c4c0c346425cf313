/*
 * Maps the reply that checks the payment password, and passes data, the SDK's own request module,
 * unchanged to the payment SDK.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

import www.yckj.com.ycpay_sdk.module.Request.RqSendPayRequestModule;

/**
 * 校验支付密码并生成付款申请单（1305）返回；data 交给支付 SDK 的 1012
 */
public class Entity3005 {
    private RqSendPayRequestModule data;

    public RqSendPayRequestModule getData() {
        return data;
    }
}
