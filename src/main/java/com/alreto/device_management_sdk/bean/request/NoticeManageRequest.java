package com.alreto.device_management_sdk.bean.request;

/**
 * device/send/list: the units of an agent (all units when no agent is set) with their notice switch.
 */
public class NoticeManageRequest {

    private Integer agentId;

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }
}
