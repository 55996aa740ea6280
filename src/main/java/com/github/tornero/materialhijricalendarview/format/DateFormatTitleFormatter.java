/*
 * Formats a CalendarDay as title text through one shared DateFormat, by default a
 * month-name-and-year pattern in the device's default locale.
 */
package com.github.tornero.materialhijricalendarview.format;

import com.github.tornero.materialhijricalendarview.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatTitleFormatter implements TitleFormatter {

    private final DateFormat dateFormat;

    public DateFormatTitleFormatter() {
        dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    public DateFormatTitleFormatter(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // The formatter's calendar is swapped to the day's own Calendar first, so fields are read
        // in that calendar's system and time zone. This mutates the shared DateFormat on every
        // call.
        dateFormat.setCalendar(day.getCalendar());
        return dateFormat.format(day.getCalendar().getTime());
    }
}
