package com.sytalor.yanchuanjiaoyu.util;

import com.sytalor.yanchuanjiaoyu.util.mycalendar.DateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting and the month arithmetic of the attendance calendar.
 */
public class TimeUtils {
    /** The calendar pager's page of the start month; other pages are months before or after it. */
    private static final int START_PAGE = 500;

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
        return getTime(date.getTime(), format);
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String toData(long time) {
        return getTime(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * The year ("year") or month 1-12 ("month") that a calendar page shows, counting months from
     * the start page.
     */
    public static int getTimeByPosition(int position, int currentYear, int currentMonth, String type) {
        int months = currentYear * 12 + (currentMonth - 1) + (position - START_PAGE);
        if ("year".equals(type)) {
            return months / 12;
        }
        return months % 12 + 1;
    }

    /**
     * "yyyy-MM" of a year and a month 1-12.
     */
    public static String getFormatDate(int year, int month) {
        return String.format(Locale.CHINA, "%04d-%02d", year, month);
    }

    /**
     * The cells of a month grid, weeks starting on Sunday: the tail of the month before, the
     * month's days (thisMonth), then days of the next month up to the end of the last week.
     */
    public static List<DateInfo> initCalendar(String date, int month) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<DateInfo> list = new ArrayList<>();
        Calendar before = (Calendar) calendar.clone();
        before.add(Calendar.MONTH, -1);
        int daysBefore = before.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = leading; i > 0; i--) {
            list.add(dateInfo(daysBefore - i + 1, false));
        }
        for (int day = 1; day <= days; day++) {
            list.add(dateInfo(day, calendar.get(Calendar.MONTH) + 1 == month));
        }
        int trailing = (7 - list.size() % 7) % 7;
        for (int day = 1; day <= trailing; day++) {
            list.add(dateInfo(day, false));
        }
        return list;
    }

    private static DateInfo dateInfo(int day, boolean thisMonth) {
        DateInfo info = new DateInfo();
        info.setDate(day);
        info.setThisMonth(thisMonth);
        return info;
    }
}
