/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation): one fix, or the error
 * that stopped it (getErrorCode() != 0).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** No position could be determined. */
    static final int ERROR_CODE_FAILURE_LOCATION = 13;
    static final int LOCATION_TYPE_GPS = 1;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    /** The street part of the address; the stand-in keeps the whole address there. */
    public String getStreet() {
        return address;
    }

    public String getStreetNum() {
        return "";
    }
}
