/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a camera change (new centre and/or zoom). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
