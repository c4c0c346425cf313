package com.alreto.device_management_sdk.bean.result;

/**
 * device/info/code: exist 1 for a known device (with its id, numeric text, and agent), -1 for an unknown code.
 */
public class ScanInfoResult {

    private int exist;
    private String deviceId;
    private Integer agentId;

    public int getExist() {
        return exist;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getAgentId() {
        return agentId;
    }
}
