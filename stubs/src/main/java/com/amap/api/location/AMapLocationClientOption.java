/* Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClientOption): how often fixes come. */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Hight_Accuracy
    }

    private long interval = 2000;
    private boolean needAddress = true;

    /** The stand-in device gives the same fix in every mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** The stand-in device asks no server, so it has no time-out. */
    public AMapLocationClientOption setHttpTimeOut(long millis) {
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
