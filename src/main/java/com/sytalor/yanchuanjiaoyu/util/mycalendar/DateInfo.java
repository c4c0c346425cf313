package com.sytalor.yanchuanjiaoyu.util.mycalendar;

/**
 * One cell of a month grid: a day number, whether it belongs to the month shown (cells before and
 * after are padding from the neighbouring months), and the day's attendance once loaded (punch:
 * a work day; type: 1 normal, 2 late or early, 3 missing punches).
 */
public class DateInfo {
    private int date;
    private boolean isThisMonth;
    private boolean punch;
    private int type;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isThisMonth() {
        return isThisMonth;
    }

    public void setThisMonth(boolean thisMonth) {
        isThisMonth = thisMonth;
    }

    public boolean isPunch() {
        return punch;
    }

    public void setPunch(boolean punch) {
        this.punch = punch;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
