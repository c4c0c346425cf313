/*
 * Each formatting method ends in getTime(long, String). That method builds a new China-locale
 * SimpleDateFormat on every call, so no formatter is shared between calls or threads. The device's
 * default time zone applies. getTime(String) is the one method that parses instead of formatting.
 */
package com.sytalor.yanchuanjiaoyu.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class TimeUtils {

    /**
     * Now, as "yyyy-MM-dd HH:mm".
     */
    public static String getTime() {
        return getTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    public static String getTime(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /**
     * Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" text, or 0 when it does not parse.
     */
    public static long getTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getTimeWithFormat(long time, String format) {
        return getTime(time, format);
    }

    public static String getTimeWithFormat(Date date, String format) {
        // A null date throws NullPointerException here.
        return getTime(date.getTime(), format);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String toData(long time) {
        return getTime(time, "yyyy-MM-dd HH:mm");
    }
}
