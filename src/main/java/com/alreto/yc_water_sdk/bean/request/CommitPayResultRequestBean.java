/*
 * Carries a payment order detail id as text and an int status code. With only the implicit
 * constructor, they start as null and zero until set.
 */
package com.alreto.yc_water_sdk.bean.request;

public class CommitPayResultRequestBean {
    private String pmsPaymentOrderDetailId;
    private int status;

    public String getPmsPaymentOrderDetailId() {
        return pmsPaymentOrderDetailId;
    }

    public void setPmsPaymentOrderDetailId(String pmsPaymentOrderDetailId) {
        this.pmsPaymentOrderDetailId = pmsPaymentOrderDetailId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
