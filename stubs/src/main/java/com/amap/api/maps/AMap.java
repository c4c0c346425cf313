/*
 * Stand-in for the AMap 3D map SDK (com.amap.api.maps.AMap). Map rendering is not rebuilt: the map
 * keeps its markers and shows them through its MapView, has no camera or circles,
 * and finds the user's position through the app's LocationSource or, without one, through an
 * AMapLocationClient (the stand-in positioning device).
 */
package com.amap.api.maps;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private AMapLocationClient locationClient;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    private final LocationSource.OnLocationChangedListener locationChanged = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    /**
     * Only the style's interval is used here, and only when startLocating first creates the
     * internal client, so a later style leaves a running client's interval unchanged; the real map
     * also draws its location marker with this style.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    private void startLocating() {
        if (locationSource != null) {
            locationSource.activate(locationChanged);
            return;
        }
        if (locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationOption(new AMapLocationClientOption().setInterval(myLocationStyle.getInterval()));
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // Failed fixes are dropped here, so the change listener hears only successes;
                    // the real map also passes failures on, with the error code in the location's
                    // extras.
                    if (location.getErrorCode() == 0) {
                        locationChanged.onLocationChanged(location);
                    }
                }
            });
        }
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationSource != null) {
            locationSource.deactivate();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /** MapView.onPause/onResume: the map's own positioning pauses with the screen. */
    void setPaused(boolean paused) {
        if (locationClient != null && myLocationEnabled && locationSource == null) {
            if (paused) {
                locationClient.stopLocation();
            } else {
                locationClient.startLocation();
            }
        }
    }

    void destroy() {
        setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.showMarkers();
        return marker;
    }

    /** Circles, like the camera below, belong to the map drawing that the stand-in leaves out. */
    public void addCircle(CircleOptions options) {
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.showMarkers();
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void animateCamera(CameraUpdate update) {
    }

    void touched(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** A tap on a marker: the listener may consume it; otherwise a titled marker opens its info window. */
    void markerTapped(Marker marker) {
        boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
        if (!consumed && marker.getTitle() != null) {
            view.showInfoWindow(marker);
        }
    }

    void infoWindowTapped(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
