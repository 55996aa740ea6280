/*
 * Formats a day's day-of-month as a plain number, counted in the day's own Hijri calendar.
 */
package com.github.tornero.materialhijricalendarview.format;

import android.support.annotation.NonNull;

import com.github.tornero.materialhijricalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats the day of the month in the day's own (Hijri) calendar.
 */
public class DateFormatDayFormatter implements DayFormatter {

    private final DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    @NonNull
    public String format(@NonNull CalendarDay day) {
        // Pointing the format at the day's calendar makes "d" count Hijri days. For 1 Ramadan 1445
        // it gives "1", not the Gregorian 11.
        dateFormat.setCalendar(day.getCalendar());
        return dateFormat.format(day.getCalendar().getTime());
    }
}
