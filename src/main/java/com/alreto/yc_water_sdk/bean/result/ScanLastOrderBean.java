/*
 * Holds a device code, amount, time, optional maximum, order id and status as plain getter and
 * setter pairs with no checks.
 */
package com.alreto.yc_water_sdk.bean.result;

public class ScanLastOrderBean {

    private String deviceCode;
    /**
     * Kept as a String, not a number, so any arithmetic needs the caller to parse it first.
     */
    private String totalMoney;
    private int totalTime;
    /**
     * Boxed Integer, so it can be null when never set, unlike the int fields beside it, which read
     * as 0. Unboxing a null here throws.
     */
    private Integer qrCodeMaxMoney;
    private int orderId;
    private int status;

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public Integer getQrCodeMaxMoney() {
        return qrCodeMaxMoney;
    }

    public void setQrCodeMaxMoney(Integer qrCodeMaxMoney) {
        this.qrCodeMaxMoney = qrCodeMaxMoney;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
