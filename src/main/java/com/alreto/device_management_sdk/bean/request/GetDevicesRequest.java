/*
 * Carries the device/list query: page number and size, the organization, the accepted status codes
 * and an optional building. Only the paging fields have getters, which lets callers read the
 * current page back when fetching the next.
 */
package com.alreto.device_management_sdk.bean.request;

import java.util.List;

/**
 * device/list: a page of an organization's devices, by status codes (1 normal, 2 offline, 3 abnormal)
 * and, when set, one building.
 */
public class GetDevicesRequest {

    private int pageNo;
    private int pageSize;
    private String organizationId;
    /**
     * Several status codes can be sent at once, for example 2 and 3 to get offline and abnormal
     * devices together.
     */
    private List<Integer> statusList;
    /**
     * This is an Integer so it can stay null when no building is chosen, unlike the int paging
     * fields, which default to 0.
     */
    private Integer organizationBuildingId;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setStatusList(List<Integer> statusList) {
        this.statusList = statusList;
    }

    public void setOrganizationBuildingId(Integer organizationBuildingId) {
        this.organizationBuildingId = organizationBuildingId;
    }
}
