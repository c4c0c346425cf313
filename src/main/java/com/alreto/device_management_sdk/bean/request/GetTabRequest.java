package com.alreto.device_management_sdk.bean.request;

/**
 * device/index: the organization whose home is shown; left out for the user's own.
 */
public class GetTabRequest {

    private String organizationId;

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
