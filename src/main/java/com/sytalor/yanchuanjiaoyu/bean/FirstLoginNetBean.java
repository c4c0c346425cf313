/*
 * Sets the new password and verification code once, through the constructor; no method reads them
 * back.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 学生家长首次登录
 */
public class FirstLoginNetBean {


    /**
     * newPwd :
     * verCode :
     */

    private String newPwd;
    private String verCode;

    public FirstLoginNetBean(String newPwd, String verCode) {
        this.newPwd = newPwd;
        this.verCode = verCode;
    }
}
