/*
 * Wraps a single organization payment id, given at construction and changeable through its setter.
 * There is no no-argument constructor.
 */
package com.alreto.yc_water_sdk.bean.request;

public class GetPaymentRequestBean {
    private int organizationPayId;

    public GetPaymentRequestBean(int organizationPayId) {
        this.organizationPayId = organizationPayId;
    }

    public int getOrganizationPayId() {
        return organizationPayId;
    }

    public void setOrganizationPayId(int organizationPayId) {
        this.organizationPayId = organizationPayId;
    }
}
