/*
 * Holds the four values of a device repair request as a mutable bean; nothing is checked, so each
 * boxed field stays null until its setter is called.
 */
package com.alreto.device_management_sdk.bean.request;

public class AddDeviceRepairRequest {

    private Integer agentId;
    private Integer deviceId;
    private Integer fixerId;
    /**
     * Kept as a plain String, so its format is whatever the caller supplies.
     */
    private String  fixDate;

    public Integer getAgentId() {
        return agentId;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getFixerId() {
        return fixerId;
    }

    public void setFixerId(Integer fixerId) {
        this.fixerId = fixerId;
    }

    public String getFixDate() {
        return fixDate;
    }

    public void setFixDate(String fixDate) {
        this.fixDate = fixDate;
    }
}
