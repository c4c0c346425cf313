package com.sytalor.yanchuanjiaoyu.bean;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The envelope of every trade code posted to UrlConstant.URL: the trade code, the user's token
 * ("" before login), the request data as a JSON string and the app's version name.
 */
public class PublicMessageBean {

    private String tradeCode;
    private String token;
    private String data;
    private String version;

    public PublicMessageBean(Context context, String token, String tradeCode, String data) {
        this.token = token == null ? "" : token;
        this.tradeCode = tradeCode;
        this.data = data == null ? "" : data;
        try {
            this.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            this.version = "";
        }
    }
}
