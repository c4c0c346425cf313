package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 登录返回的用户(2005)
 */
public class UserBean {

    /**
     * status : ok
     * errCode :
     * errMessage :
     * data : the signed-in user
     */

    private String status;
    private String errCode;
    private String errMessage;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public DataBean getData() {
        return data;
    }
}
