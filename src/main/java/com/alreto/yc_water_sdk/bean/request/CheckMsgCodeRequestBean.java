/*
 * Request body whose phone, code type and code are all fixed at construction.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 校验短信验证码, type 同 GetMessageRequestBean.
 */
public class CheckMsgCodeRequestBean {
    private String phone;
    /**
     * A plain int; its range is not checked here.
     */
    private int type;
    private String code;

    public CheckMsgCodeRequestBean(String phone, int type, String code) {
        this.phone = phone;
        this.type = type;
        this.code = code;
    }
}
