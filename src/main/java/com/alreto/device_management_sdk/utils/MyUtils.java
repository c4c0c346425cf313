package com.alreto.device_management_sdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alreto.device_management_sdk.Config;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the device-management SDK: log and toast, device facts for the request headers,
 * time text, dp sizes, and closing a paged list's refresh after a load.
 */
public class MyUtils {

    public static void showMyLog(String message) {
        if (Config.RetrofitLOG) {
            Log.d("DeviceManager", "" + message);
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A large or extra-large screen counts as a pad (device-type header "4", else "3").
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The Wi-Fi MAC address for the device-code header; the platform's placeholder address when
     * none can be read, since a header value may not be null.
     */
    public static String getMacAddress(Context context) {
        String mac = null;
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            mac = info == null ? null : info.getMacAddress();
        } catch (Exception e) {
            showMyLog("" + e);
        }
        return TextUtils.isEmpty(mac) ? "02:00:00:00:00:00" : mac;
    }

    /**
     * The trade-time header: now as yyyyMMddHHmmss.
     */
    public static String getNowTime() {
        return getCurrentTime("yyyyMMddHHmmss");
    }

    public static String getCurrentCustomTime(String format) {
        return getCurrentTime(format);
    }

    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /**
     * Rounds half away from zero, so the layout constants stay themselves at density 1
     * (-1 MATCH_PARENT gives -1).
     */
    public static int dp2px(Context context, float dpValue) {
        float px = dpValue * context.getResources().getDisplayMetrics().density;
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }

    /**
     * After a page loaded: ends the pull (page 1) or the load more, allows loading more only while
     * the page came back full, and redraws the list.
     */
    public static void watchSmartSuccess(SmartRefreshLayout smart, BaseQuickAdapter adapter, int pageNo, int pageSize, int size) {
        if (pageNo == 1) {
            smart.finishRefresh();
        } else {
            smart.finishLoadMore();
        }
        smart.setEnableLoadMore(size >= pageSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * After a failed load: ends the pull or the load more and redraws the list as it stands.
     */
    public static void watchSmartError(SmartRefreshLayout smart, BaseQuickAdapter adapter, int pageNo) {
        if (pageNo == 1) {
            smart.finishRefresh();
        } else {
            smart.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
    }
}
