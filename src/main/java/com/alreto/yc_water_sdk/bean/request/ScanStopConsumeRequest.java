/*
 * Request body holding the order id as a String.
 */
package com.alreto.yc_water_sdk.bean.request;

/**
 * 结束扫码放水.
 */
public class ScanStopConsumeRequest {
    /**
     * A String here, while StartConsumeResultBean returns the id as an Integer.
     */
    private String orderId;

    public ScanStopConsumeRequest(String orderId) {
        this.orderId = orderId;
    }
}
