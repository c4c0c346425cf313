/* Stand-in for the AMap 3D map SDK (com.amap.api.maps.LocationSource): an app-supplied source of the user's position. */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
