/*
 * Carries the organization/list query: paging plus optional filters by area code, agent and unit
 * name.
 */
package com.alreto.device_management_sdk.bean.request;

/**
 * organization/list: a page of units, filtered by area code, agent and name when set.
 */
public class UnitsRequest {

    /**
     * Every numeric field is an Integer, so an unset page or filter stays null and can be told
     * apart from an explicit 0.
     */
    private Integer pageNo;
    private Integer pageSize;
    private Integer agentId;
    private String areaCode;
    private String organizationName;

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
