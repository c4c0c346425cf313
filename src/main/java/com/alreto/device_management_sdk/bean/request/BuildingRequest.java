package com.alreto.device_management_sdk.bean.request;

/**
 * organization/building/list: the buildings of one organization.
 */
public class BuildingRequest {

    public BuildingRequest(String organizationId) {
        this.organizationId = organizationId;
    }

    private String organizationId;
}
