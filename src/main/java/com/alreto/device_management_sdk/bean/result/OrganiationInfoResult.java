package com.alreto.device_management_sdk.bean.result;

/**
 * organization/info/id: the organization's name and address.
 */
public class OrganiationInfoResult {

    private String organizationName;
    private String address;
}
