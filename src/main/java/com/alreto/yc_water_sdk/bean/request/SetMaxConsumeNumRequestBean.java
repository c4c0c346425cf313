/*
 * Pairs a QR code maximum money value with a user account id, both ints set in the constructor.
 */
package com.alreto.yc_water_sdk.bean.request;

public class SetMaxConsumeNumRequestBean {
    /**
     * The int has no bounds check, so zero or negative values are stored as given.
     */
    private int qrCodeMaxMoney;
    private int userAccountId;

    public SetMaxConsumeNumRequestBean(int qrCodeMaxMoney, int userAccountId) {
        this.qrCodeMaxMoney = qrCodeMaxMoney;
        this.userAccountId = userAccountId;
    }

    public int getQrCodeMaxMoney() {
        return qrCodeMaxMoney;
    }

    public void setQrCodeMaxMoney(int qrCodeMaxMoney) {
        this.qrCodeMaxMoney = qrCodeMaxMoney;
    }

    public int getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(int userAccountId) {
        this.userAccountId = userAccountId;
    }
}
