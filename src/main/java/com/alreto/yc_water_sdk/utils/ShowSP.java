package com.alreto.yc_water_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 自己保存的数据 (登录令牌, 手机号, 用户 id, 微信支付结果, 当前充值单).
 */
public class ShowSP {
    private final SharedPreferences sp;

    private ShowSP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("yc_water_sdk", Context.MODE_PRIVATE);
    }

    public static ShowSP getInstance(Context context) {
        return new ShowSP(context);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
