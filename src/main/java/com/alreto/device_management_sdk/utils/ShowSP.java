package com.alreto.device_management_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's saved settings (the agent of the open home, the notice switch), one preferences file.
 */
public class ShowSP {
    private final SharedPreferences sp;

    private ShowSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("device_management_sdk", Context.MODE_PRIVATE);
    }

    public static ShowSP getInstance(Context context) {
        return new ShowSP(context);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
