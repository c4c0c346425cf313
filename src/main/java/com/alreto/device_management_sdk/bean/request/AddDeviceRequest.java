/*
 * Mutable bean carrying the location and code of a device to be added, with every value held as a
 * String and none of them validated or given a default.
 */
package com.alreto.device_management_sdk.bean.request;

public class AddDeviceRequest {

    /**
     * deviceCode (string, optional): 二维码编码 ,
     * detailAddress (string, optional): 安装地址 ,
     * orginizationId (string, optional): 所在机构(小区)id ,
     * organizationBulidingId (string, optional): 所在楼栋id
     */

    private String orginizationId;

    private String organizationBulidingId;
    private String detailAddress;
    /**
     * Kept as text, so no numeric parsing or range check is applied to it.
     */
    private String deviceCode;

    /**
     * The accessor names copy the field spellings exactly, so a field and its getter and setter
     * must be renamed together.
     */
    public String getOrginizationId() {
        return orginizationId;
    }

    public void setOrginizationId(String orginizationId) {
        this.orginizationId = orginizationId;
    }

    public String getOrganizationBulidingId() {
        return organizationBulidingId;
    }

    public void setOrganizationBulidingId(String organizationBulidingId) {
        this.organizationBulidingId = organizationBulidingId;
    }



    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
