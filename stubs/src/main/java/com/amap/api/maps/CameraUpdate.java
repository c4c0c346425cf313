/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a camera change; the stand-in map draws no map, so it has no camera to change. */
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
