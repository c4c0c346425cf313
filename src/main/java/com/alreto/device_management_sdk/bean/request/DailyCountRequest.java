/*
 * Same shape as ConsumeCountRequest: a month and an optional organization id, set through
 * constructors or setters with no checks.
 */
package com.alreto.device_management_sdk.bean.request;

public class DailyCountRequest {
    // countMonth (string, optional): 必传 如202007 表示的2020年07月的数据 ,
    // organizationId (string, optional): not required 可选字段 表示小区的id
    private String countMonth;

    public DailyCountRequest() {
    }

    public DailyCountRequest(String countMonth, String organizationId) {
        this.countMonth = countMonth;
        this.organizationId = organizationId;
    }

    /**
     * organizationId stays null with this constructor.
     */
    public DailyCountRequest(String countMonth) {
        this.countMonth = countMonth;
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

    /**
     * Declared after the methods; field order does not affect access in Java, and this field
     * defaults to null like countMonth.
     */
    private String organizationId;
}
