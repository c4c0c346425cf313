package com.alreto.device_management_sdk.bean.result;

/**
 * device/index: the organization's name, address and logo, its abnormal-device count and agent.
 */
public class GetTabResult {

    private String name;
    private String address;
    private String url;
    private int number;
    private Integer agentId;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUrl() {
        return url;
    }

    public int getNumber() {
        return number;
    }

    public Integer getAgentId() {
        return agentId;
    }
}
