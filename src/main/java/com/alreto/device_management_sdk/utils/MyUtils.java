package com.alreto.device_management_sdk.utils;

import android.content.Context;
import android.util.Log;

import com.alreto.device_management_sdk.Config;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the device-management SDK: the water SDK's (toast, isPad, the MAC address for the
 * device-code header, wheels ...) plus its own log switch, trade-time format, dp sizes and the
 * closing of a paged list's refresh after a load.
 */
public class MyUtils extends com.alreto.yc_water_sdk.utils.MyUtils {

    public static void showMyLog(String message) {
        if (Config.RetrofitLOG) {
            Log.d("DeviceManager", "" + message);
        }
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
