package com.alreto.device_management_sdk.bean.request;

/**
 * device/info/code: looks up the device a scanned code names.
 */
public class ScanInfoRequest {

    public ScanInfoRequest(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    private String deviceCode;
}
