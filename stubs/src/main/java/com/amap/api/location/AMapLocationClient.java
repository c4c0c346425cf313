/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient). Positioning is a
 * device: between startLocation() and stopLocation() the client hands its listener a fix every
 * option interval, built from system property standin.location, "lat,lng" or "lat,lng,address".
 * With no (or a malformed) property the fix carries error code 13, as when no position is found.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentFix(option.isNeedAddress()));
            }
            if (started) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    /**
     * The context is ignored; unlike the real client, which reads the device's positioning, this
     * stub builds each fix from the standin.location system property.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix(boolean needAddress) {
        AMapLocation fix = new AMapLocation("gps");
        String setting = System.getProperty("standin.location");
        // A missing property or an unparsable lat,lng gives a fix carrying error code 13 instead
        // of coordinates.
        String[] parts = setting == null ? new String[0] : setting.split(",", 3);
        try {
            fix.setLatitude(Double.parseDouble(parts[0].trim()));
            fix.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            fix.setErrorInfo("定位失败: no position (standin.location is not \"lat,lng\")");
            return fix;
        }
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (needAddress && parts.length > 2) {
            fix.setAddress(parts[2].trim());
        }
        return fix;
    }
}
