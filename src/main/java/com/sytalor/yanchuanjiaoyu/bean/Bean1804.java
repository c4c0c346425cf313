package com.sytalor.yanchuanjiaoyu.bean;

/**
 * 1804: the answer to refusing a pay slip.
 */
public class Bean1804 {

    /**
     * status : ok
     * errMessage :
     */
    private String status;
    private String errMessage;

    public String getStatus() {
        return status;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
