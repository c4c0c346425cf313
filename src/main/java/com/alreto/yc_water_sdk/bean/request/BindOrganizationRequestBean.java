/*
 * Carries the organization id for a bind request, stored as a long.
 */
package com.alreto.yc_water_sdk.bean.request;

public class BindOrganizationRequestBean {
    private long organizationId;

    public BindOrganizationRequestBean(long organizationId) {
        this.organizationId = organizationId;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    /**
     * Accepts an int, which widens to the long field without loss of value.
     */
    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }
}
