/*
 * Sets the phone number and verification code only through the constructor; the class has no
 * getters or setters.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 忘记密码第一步
 */
public class ForgetPasswordOneNetBean {

    /**
     * phoneNum :
     * verCode :
     */

    private String phoneNum;
    private String verCode;

    public ForgetPasswordOneNetBean(String phoneNum, String verCode) {
        this.phoneNum = phoneNum;
        this.verCode = verCode;
    }
}
