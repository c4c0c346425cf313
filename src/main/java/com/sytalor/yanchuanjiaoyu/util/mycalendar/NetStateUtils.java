/*
 * Both checks ask the ConnectivityManager and give true only for a network that is connected, not
 * merely available; a missing service or missing network info gives false.
 */
package com.sytalor.yanchuanjiaoyu.util.mycalendar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online, and whether it is on Wi-Fi.
 */
public class NetStateUtils {

    public static boolean hasNetWorkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasWifiConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Looks at the Wi-Fi network alone, so a device online only over mobile data gets false
        // here but true from hasNetWorkConnection.
        NetworkInfo info = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
