/*
 * Holds account payment settings as plain fields with getters and setters: whether a pay password
 * exists, the mobile number, an access key id and secret, and a pair of SDK key strings. In the
 * code shown, the shared instance from SytaLorApplication.getEntity1203() supplies the mobile
 * number to SendMessageActivity and has its password flag set by CardPassWordSetActivity.
 */
package com.sytalor.yanchuanjiaoyu.activity.pay.entity;

public class Entity1203 {

    /**
     * Set to true by CardPassWordSetActivity once the server accepts a new pay password.
     */
    private boolean payPasswordAdded;
    private String accessKeyId;
    private String accessKeySecret;
    private String sdkRequestPublicKey;
    private String sdkResponsePrivateKey;
    /**
     * Read by SendMessageActivity, which masks it for display and sends it as phoneNum; that code
     * needs at least 11 characters here.
     */
    private String mobile;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public boolean isPayPasswordAdded() {
        return payPasswordAdded;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayPasswordAdded(boolean payPasswordAdded) {
        this.payPasswordAdded = payPasswordAdded;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSdkRequestPublicKey() {
        return sdkRequestPublicKey;
    }

    public void setSdkRequestPublicKey(String sdkRequestPublicKey) {
        this.sdkRequestPublicKey = sdkRequestPublicKey;
    }

    public String getSdkResponsePrivateKey() {
        return sdkResponsePrivateKey;
    }

    public void setSdkResponsePrivateKey(String sdkResponsePrivateKey) {
        this.sdkResponsePrivateKey = sdkResponsePrivateKey;
    }
}
