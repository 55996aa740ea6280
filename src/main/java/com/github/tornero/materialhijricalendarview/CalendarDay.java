package com.github.tornero.materialhijricalendarview;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

/**
 * One day of the Umm al-Qura Hijri calendar.
 */
public final class CalendarDay {

    private final UmmalquraCalendar calendar;

    /**
     * month is zero-based, as in Calendar (0 = Muharram).
     */
    public CalendarDay(int year, int month, int day) {
        calendar = new UmmalquraCalendar(year, month, day);
    }

    /**
     * Returns the day's own calendar rather than a copy, so setting fields on it changes this day
     * too.
     */
    public Calendar getCalendar() {
        return calendar;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }
}
