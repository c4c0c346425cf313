package com.alreto.device_management_sdk.utils;

import android.content.Context;

/**
 * The SDK's saved settings (the agent of the open home, the notice switch), kept in the app's
 * preferences (the app's ShowSP under the SDK's name, a switch as 1/0): the app's logout clears them.
 */
public class ShowSP extends com.sytalor.yanchuanjiaoyu.util.ShowSP {

    private ShowSP(Context context) {
        super(context);
    }

    public static ShowSP getInstance(Context context) {
        return new ShowSP(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getInt(key, defValue ? 1 : 0) == 1;
    }

    public void putBoolean(String key, boolean value) {
        putInt(key, value ? 1 : 0);
    }
}
