/*
 * Holds the phone number and request type for a code request, set only through the constructor.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 获取验证码
 */
public class VerificationCodeNetBean {

    /**
     * phoneNum :
     * type : 1
     */

    private String phoneNum;
    private String type;

    public VerificationCodeNetBean(String phoneNum, String type) {
        this.phoneNum = phoneNum;
        this.type = type;
    }
}
