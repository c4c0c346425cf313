package com.sytalor.yanchuanjiaoyu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (login phone, tokens, school id, start page ...), one preferences file;
 * the water SDK's ShowSP keeps its tokens in the same file, so a logout clears them too.
 */
public class ShowSP {
    private final SharedPreferences sp;

    protected ShowSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("yanchuanjiaoyu", Context.MODE_PRIVATE);
    }

    /** A view of the preferences file; the framework keeps the file itself cached. */
    public static ShowSP getInstance(Context context) {
        return new ShowSP(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
