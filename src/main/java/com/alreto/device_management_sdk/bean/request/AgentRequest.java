package com.alreto.device_management_sdk.bean.request;

/**
 * agent/list takes no filter: the body is an empty object.
 */
public class AgentRequest {
}
