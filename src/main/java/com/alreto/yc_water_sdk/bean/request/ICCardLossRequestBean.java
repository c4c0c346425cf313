/*
 * Request body fixed at construction; cardId is boxed and can be null.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 挂失 IC 卡, 需登录密码 MD5.
 */
public class ICCardLossRequestBean {
    private Integer cardId;
    private String password;

    public ICCardLossRequestBean(Integer cardId, String password) {
        this.cardId = cardId;
        this.password = password;
    }
}
