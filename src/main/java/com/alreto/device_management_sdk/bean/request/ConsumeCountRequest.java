/*
 * Bean holding a month and an optional organization id for a consumption count query; the three
 * constructors fill none, one or both fields.
 */
package com.alreto.device_management_sdk.bean.request;

public class ConsumeCountRequest {

    /**
     * Plain String; no month format is enforced anywhere in this class.
     */
    private String countMonth;
    private String organizationId; // 小区id

    public ConsumeCountRequest() {
    }

    /**
     * Leaves organizationId null, so the request carries only the month.
     */
    public ConsumeCountRequest(String countMonth) {
        this.countMonth = countMonth;
    }

    public ConsumeCountRequest(String countMonth, String organizationId) {
        this.countMonth = countMonth;
        this.organizationId = organizationId;
    }

    public String getCountMonth() {
        return countMonth;
    }

    public void setCountMonth(String countMonth) {
        this.countMonth = countMonth;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
