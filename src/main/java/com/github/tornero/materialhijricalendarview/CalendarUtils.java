package com.github.tornero.materialhijricalendarview;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

public class CalendarUtils {

    /**
     * A Hijri calendar set to now.
     */
    public static Calendar getInstance() {
        // Each call builds a new calendar, so a caller can set its fields without affecting any
        // other caller.
        return new UmmalquraCalendar();
    }
}
