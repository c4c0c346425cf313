/*
 * Request body holding an optional device number.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 扫码设备号; 不带设备号时查询用户最近一笔订单.
 */
public class ScanConsumeUserInfoBean {
    private String deviceNo;

    /**
     * Leaves deviceNo null.
     */
    public ScanConsumeUserInfoBean() {
    }

    public ScanConsumeUserInfoBean(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
