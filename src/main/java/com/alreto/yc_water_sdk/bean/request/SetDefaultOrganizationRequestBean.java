/*
 * Carries the id of the organization to make the default, as a long set at construction and
 * changeable through its setter.
 */
package com.alreto.yc_water_sdk.bean.request;

public class SetDefaultOrganizationRequestBean {
    private long defaultOrganizationId;

    public SetDefaultOrganizationRequestBean(long defaultOrganizationId) {
        this.defaultOrganizationId = defaultOrganizationId;
    }

    public long getDefaultOrganizationId() {
        return defaultOrganizationId;
    }

    public void setDefaultOrganizationId(long defaultOrganizationId) {
        this.defaultOrganizationId = defaultOrganizationId;
    }
}
