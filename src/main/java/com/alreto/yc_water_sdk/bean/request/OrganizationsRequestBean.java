/*
 * Holds filters for an organization lookup: an area code, a name pattern and paging numbers. The
 * fields use Integer rather than int, so each one can stay null when it is not given.
 */
package com.alreto.yc_water_sdk.bean.request;

public class OrganizationsRequestBean {
    private Integer areaCode;
    private String nameLike;
    private Integer pageNo;
    private Integer pageSize;

    public OrganizationsRequestBean() {

    }

    /**
     * Sets only the area code; nameLike, pageNo and pageSize stay null.
     */
    public OrganizationsRequestBean(Integer areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Sets the name pattern and paging. areaCode is not a parameter here, so that field keeps its
     * null default.
     */
    public OrganizationsRequestBean(String nameLike, Integer pageNo, Integer pageSize) {
        this.areaCode = areaCode;
        this.nameLike = nameLike;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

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
}
