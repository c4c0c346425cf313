/*
 * Static helpers used across the SDK: request header values, date strings, phone and password
 * checks, unit conversion, logging, toasts, and small view setups.
 */
package com.alreto.yc_water_sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * SDK 工具类: 时间, 设备信息, 输入校验, 日志与提示.
 */
public class MyUtils {

    private static final String TAG = "yc_water_sdk";

    /**
     * 交易时间戳 (请求头 trade-time), 毫秒.
     */
    public static String getNowTime() {
        // The current time in milliseconds, as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 设备码 (请求头 device-code): WiFi 的 MAC 地址, 读不到时为系统给出的默认地址.
     */
    public static String getMacAddress(Context context) {
        String mac = null;
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Either the service or the connection info can be null, which is checked at both
            // steps.
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            if (info != null) {
                mac = info.getMacAddress();
            }
        } catch (Exception e) {
            showMyLog("" + e);
        }
        // An empty or missing address falls back to the fixed value below. Any exception is logged
        // and also falls back.
        return TextUtils.isEmpty(mac) ? "02:00:00:00:00:00" : mac;
    }

    /**
     * 一个月前的今天, yyyy-MM-dd.
     */
    public static String getPreviousMonthYMD() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        // Calendar clamps the day when the earlier month is shorter. For example, 31 March minus
        // one month gives the last day of February.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 今天, yyyy-MM-dd.
     */
    public static String getCurrentYMD() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static boolean isPad(Context context) {
        // True for the large and xlarge screen-size classes.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 是否独立的水控应用 (SDK 自己的包), 而不是集成在其他应用中.
     */
    public static boolean isYcWater(Context context) {
        return "com.alreto.yc_water_sdk".equals(context.getPackageName());
    }

    public static boolean isPhoneNum(String phone) {
        // An 11-digit string made of a 1, then a digit from 3 to 9, then nine more digits. A null
        // value is false.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 校验手机号, 不通过时提示原因.
     */
    public static boolean checkPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast(context, "手机号不能为空");
            return false;
        }
        if (!isPhoneNum(phone)) {
            showToast(context, "手机号格式不正确");
            return false;
        }
        return true;
    }

    /**
     * 密码: 6-16 位字母或数字.
     */
    public static boolean isPwd(String pwd) {
        // Null is false.
        return pwd != null && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 3 dp at density 1.5
        // is 4.5, plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某年某月的天数.
     */
    public static int calcDays(String year, String month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so today's day cannot push the date into the next month. For
        // example, "2023" and "2" give 28.
        calendar.clear();
        // A value that is not a number throws NumberFormatException.
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static void showMyLog(String msg) {
        // Concatenating with "" lets a null message print as "null" instead of failing.
        Log.v(TAG, "" + msg);
    }

    /**
     * logcat 单条有长度上限, 长日志分段打印.
     */
    public static void showLargeLog(String tag, String msg) {
        // A message is printed in pieces of 3000 characters. For example, 7000 characters print as
        // 3000, 3000 and 1000. An empty message prints nothing, and a null one throws.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.v(tag, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Before Android 5.0 this does nothing.
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 点击眼睛图标切换密码明文/密文.
     */
    public static void setPwdListener(final EditText editText, final ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the text is hidden now, it switches to plain text, and the icon's selected
                // state marks the text as visible.
                boolean show = editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                editText.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                imageView.setSelected(show);
                // The cursor is moved back to the end of the text after the switch.
                editText.setSelection(editText.getText().length());
            }
        });
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service is unavailable, nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 滚轮统一样式: 文字适配器 + Holo 皮肤.
     */
    public static void setWheelStyle(WheelView wheelView) {
        wheelView.setWheelAdapter(new ArrayWheelAdapter(wheelView.getContext()));
        wheelView.setSkin(WheelView.Skin.Holo);
    }
}
