package com.alreto.device_management_sdk.bean.request;

import java.util.List;

/**
 * device/send: turns abnormal-device notices on (type "1") or off ("-1") for the listed units.
 */
public class UpdateNoticeRequest {

    private List<Integer> organizationIdList;
    private String type;
    private Integer userId;

    public void setOrganizationIdList(List<Integer> organizationIdList) {
        this.organizationIdList = organizationIdList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
