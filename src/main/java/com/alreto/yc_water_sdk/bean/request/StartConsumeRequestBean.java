/*
 * Bundles what starting a consumption needs: a device number string, the water user account id and
 * a QR code money cap. All three are set in one constructor.
 */
package com.alreto.yc_water_sdk.bean.request;

public class StartConsumeRequestBean {
    private String deviceNo;
    private int waterUserAccountId;
    private int qrCodeMaxMoney;

    /**
     * The two int parameters sit next to each other, so swapping the account id and the money cap
     * compiles without error and stores each in the other field.
     */
    public StartConsumeRequestBean(String deviceNo, int waterUserAccountId, int qrCodeMaxMoney) {
        this.deviceNo = deviceNo;
        this.waterUserAccountId = waterUserAccountId;
        this.qrCodeMaxMoney = qrCodeMaxMoney;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getWaterUserAccountId() {
        return waterUserAccountId;
    }

    public void setWaterUserAccountId(int waterUserAccountId) {
        this.waterUserAccountId = waterUserAccountId;
    }

    public int getQrCodeMaxMoney() {
        return qrCodeMaxMoney;
    }

    public void setQrCodeMaxMoney(int qrCodeMaxMoney) {
        this.qrCodeMaxMoney = qrCodeMaxMoney;
    }
}
