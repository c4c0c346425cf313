/*
 * Static helpers with no state. dateDiff and getTimeFormatText turn millisecond spans into parts
 * or relative text, the permission methods query the current grant, and dip2px converts
 * density-independent pixels. isPhoneNum checks a number pattern, and setListViewHeight measures
 * an expandable list's rows to fix its height inside a scroll view.
 */
package com.sytalor.yanchuanjiaoyu.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small helpers the screens share: permission checks, date differences, list heights, toasts.
 */
public class Utils {

    /** The span between two times in ms as [days, hours, minutes, seconds], each whole and rounded down. */
    public static List<Long> dateDiff(long start, long end) {
        long diff = end - start;
        List<Long> list = new ArrayList<>();
        // Example: 90,061,000 ms gives 1 day. The remainder 3,661,000 gives 1 hour, 61,000 gives 1
        // minute and 1,000 gives 1 second, so the result is [1, 1, 1, 1]. A negative span gives
        // negative parts, since Java division truncates toward zero.
        list.add(diff / (24 * 3600 * 1000L));
        list.add(diff % (24 * 3600 * 1000L) / (3600 * 1000L));
        list.add(diff % (3600 * 1000L) / (60 * 1000L));
        list.add(diff % (60 * 1000L) / 1000L);
        return list;
    }

    public static boolean isOpenReadPhoneStates(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isOpenReadWritePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example, 10
        // dp at density 2.75 is 27.5 + 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNum(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前", else the date, for a past time in ms. */
    public static String getTimeFormatText(long time) {
        long diff = System.currentTimeMillis() - time;
        // A time in the future gives a negative diff and also shows "刚刚".
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 3600 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 3600 * 1000L) {
            return diff / (3600 * 1000L) + "小时前";
        } else if (diff < 30 * 24 * 3600 * 1000L) {
            return diff / (24 * 3600 * 1000L) + "天前";
        }
        // Thirty days or more shows the calendar date in the device's default locale and time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** Sizes an expandable list inside a scroll view to the rows it shows now. */
    public static void setListViewHeight(ExpandableListView listView) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        // Rows are measured at the list's current width so wrapped text gets its real height;
        // before the list is laid out, getWidth is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int height = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // A null convertView makes the adapter build a new view for each row, used here only
            // to measure it.
            View group = adapter.getGroupView(i, false, null, listView);
            group.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            height += group.getMeasuredHeight();
            rows++;
            if (listView.isGroupExpanded(i)) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View child = adapter.getChildView(i, j, j == adapter.getChildrenCount(i) - 1, null, listView);
                    child.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
                    height += child.getMeasuredHeight();
                    rows++;
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows, so n rows take n-1 dividers; for example, 3 groups of 50 px
        // with 1 px dividers give 152. Math.max keeps an empty list at 0.
        params.height = height + listView.getDividerHeight() * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
