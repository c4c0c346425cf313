/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): how the map shows and
 * refreshes the user's position. The stand-in map draws no position, so only the refresh interval counts.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
