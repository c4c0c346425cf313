package com.sytalor.yanchuanjiaoyu.util.mycalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month arithmetic for the calendar pager (page 500 shows the start month) and the cells of a
 * month grid, weeks starting on Sunday.
 */
public class TimeUtils {

    /** The page that shows the start month. */
    public static final int START_POSITION = 500;

    /**
     * The year ("year") or month 1-12 ("month") shown on a page: page 501 is the month after the
     * start month, 499 the one before.
     */
    public static int getTimeByPosition(int position, int year, int month, String type) {
        int months = year * 12 + (month - 1) + (position - START_POSITION);
        return "year".equals(type) ? months / 12 : months % 12 + 1;
    }

    /** The first day of a month as "yyyy-MM-dd". */
    public static String getFormatDate(int year, int month) {
        return String.format("%04d-%02d-01", year, month);
    }

    /**
     * The cells of the month that starts on date ("yyyy-MM-dd", as getFormatDate gives): the
     * previous month's last days up to the first Sunday, the month's days, then the next month's
     * first days to fill the last week.
     */
    public static List<DateInfo> initCalendar(String date, int month) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<DateInfo> list = new ArrayList<>();
        Calendar previous = (Calendar) calendar.clone();
        previous.add(Calendar.MONTH, -1);
        int previousDays = previous.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = lead; i > 0; i--) {
            list.add(dateInfo(previousDays - i + 1, false));
        }
        for (int day = 1; day <= days; day++) {
            list.add(dateInfo(day, calendar.get(Calendar.MONTH) + 1 == month));
        }
        for (int day = 1; list.size() % 7 != 0; day++) {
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
