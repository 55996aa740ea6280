/*
 * Contract for turning a CalendarDay into non-null display text. DEFAULT is a single
 * DateFormatDayFormatter held by the interface.
 */
package com.github.tornero.materialhijricalendarview.format;

import android.support.annotation.NonNull;

import com.github.tornero.materialhijricalendarview.CalendarDay;

public interface DayFormatter {

    DayFormatter DEFAULT = new DateFormatDayFormatter();

    @NonNull
    String format(@NonNull CalendarDay day);
}
