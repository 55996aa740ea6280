/*
 * Names a weekday for a Calendar day-of-week number, in short form and the default Locale, as the
 * held calendar reports it.
 */
package com.github.tornero.materialhijricalendarview.format;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a Calendar day-of-week number as that calendar's short weekday name.
 */
public class CalendarWeekDayFormatter implements WeekDayFormatter {

    private final Calendar calendar;

    public CalendarWeekDayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // The held calendar itself is moved to that weekday, so any code sharing the same instance
        // sees the change.
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
