package com.alreto.device_management_sdk.bean.request;

/**
 * organization/info/id: one organization by its id.
 */
public class OrganizationInfoRequest {

    private String organizationId;
}
