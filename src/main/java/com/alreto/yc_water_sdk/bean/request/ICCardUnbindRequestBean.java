/*
 * Request body fixed at construction; cardId is boxed and can be null.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 解绑 IC 卡, 需登录密码 MD5.
 */
public class ICCardUnbindRequestBean {
    private Integer cardId;
    private String password;

    public ICCardUnbindRequestBean(Integer cardId, String password) {
        this.cardId = cardId;
        this.password = password;
    }
}
