/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): a marker's title and icon. */
package com.amap.api.maps.model;

public class MarkerOptions {
    private String title;
    private BitmapDescriptor icon;

    /** The stand-in map lists markers by title and icon, without a position. */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
