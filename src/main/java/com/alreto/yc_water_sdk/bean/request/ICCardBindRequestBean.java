/*
 * Pairs a card number string with an int organization id for a card binding request.
 */
package com.alreto.yc_water_sdk.bean.request;

public class ICCardBindRequestBean {
    /**
     * Kept as a String, so leading zeros or non-digit characters in the card number pass through
     * unchanged.
     */
    private String serverCardNo;
    private int organizationId;

    public ICCardBindRequestBean(String serverCardNo, int organizationId) {
        this.serverCardNo = serverCardNo;
        this.organizationId = organizationId;
    }

    public String getServerCardNo() {
        return serverCardNo;
    }

    public void setServerCardNo(String serverCardNo) {
        this.serverCardNo = serverCardNo;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }
}
