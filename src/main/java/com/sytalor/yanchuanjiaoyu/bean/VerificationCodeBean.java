package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 验证码
 */
public class VerificationCodeBean {
}
