package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 登录(2005)上送数据
 */
public class LoginBean {

    /**
     * phoneNum :
     * password : md5 of the password
     */

    private String phoneNum;
    private String password;

    public LoginBean(String phoneNum, String password) {
        this.phoneNum = phoneNum;
        this.password = password;
    }
}
