/*
 * The GPS provider's state is read into gpsOpen at construction and read again by a receiver on
 * each providers-changed broadcast, so gpsIsOpen returns the stored value without querying. The
 * receiver is registered on the application context, which outlives the activity, so the owner
 * must call onDestroy to unregister it.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

/**
 * Follows whether the GPS provider is switched on while a punch screen is open: read when created
 * and updated on each provider change until onDestroy.
 */
public class GPS_Presenter {
    private final Context context;
    private boolean gpsOpen;
    /**
     * This flag lets onDestroy run more than once without a second unregisterReceiver, which would
     * throw IllegalArgumentException.
     */
    private boolean registered;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            gpsOpen = readGps();
        }
    };

    public GPS_Presenter(Activity activity) {
        context = activity.getApplicationContext();
        gpsOpen = readGps();
        context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        registered = true;
    }

    private boolean readGps() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, GPS counts as off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean gpsIsOpen() {
        return gpsOpen;
    }

    public void onDestroy() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
