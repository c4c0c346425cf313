package com.alreto.device_management_sdk.bean.request;

/**
 * device/info/id: one device by its id.
 */
public class DeviceDetailsRequest {

    private String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
