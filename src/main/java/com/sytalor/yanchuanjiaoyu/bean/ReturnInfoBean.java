/*
 * Carries only status and errMessage, for replies that bring no data object.
 */
package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 只含状态的返回数据
 */
public class ReturnInfoBean {
    private String status;
    private String errMessage;

    public String getStatus() {
        return status;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
