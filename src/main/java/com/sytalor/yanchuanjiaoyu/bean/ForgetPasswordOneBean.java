/*
 * Holds the verify-code reply: a status string plus data whose verSign is the value the password
 * reset (2006) sends back.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 忘记密码校验验证码(2002)返回数据
 */
public class ForgetPasswordOneBean {
    private String status;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String verSign;

        public String getVerSign() {
            return verSign;
        }
    }
}
