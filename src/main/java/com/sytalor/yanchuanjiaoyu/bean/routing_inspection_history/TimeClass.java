package com.sytalor.yanchuanjiaoyu.bean.routing_inspection_history;

/**
 * A server timestamp split into calendar fields (full year, month 1-12, day of month, hour,
 * minute), as the inspection lists print them.
 */
public class TimeClass {
    private int year;
    private int month;
    private int date;
    private int hours;
    private int minutes;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
