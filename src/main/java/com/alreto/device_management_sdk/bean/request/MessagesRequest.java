/*
 * Carries the userMessage/list/info query: a page number and size, the push type, the message
 * type, the handling status and the organization. The paging fields and status have getters, so
 * callers can read them back when paging or switching tabs.
 */
package com.alreto.device_management_sdk.bean.request;

/**
 * userMessage/list/info: a page of messages by push type, type, status (2 unhandled, 3 handled)
 * and organization.
 */
public class MessagesRequest {

    /**
     * All numeric fields are primitive ints, so one left unset is 0 rather than absent.
     */
    private int pageNo;
    private int pageSize;
    private int pushType;
    private int type;
    /**
     * Holds 2 for unhandled messages and 3 for handled ones. The getter lets the list tell which
     * tab a request served.
     */
    private int status;
    private String organizationId;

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

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }
}
