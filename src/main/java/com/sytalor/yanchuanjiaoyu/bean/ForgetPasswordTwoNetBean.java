package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 忘记密码重置(2006)上送数据
 */
public class ForgetPasswordTwoNetBean {

    /**
     * newPwd : md5 of the new password
     * phoneNum :
     * verSign : from 2002
     */

    private String newPwd;
    private String phoneNum;
    private String verSign;

    public ForgetPasswordTwoNetBean(String newPwd, String phoneNum, String verSign) {
        this.newPwd = newPwd;
        this.phoneNum = phoneNum;
        this.verSign = verSign;
    }
}
