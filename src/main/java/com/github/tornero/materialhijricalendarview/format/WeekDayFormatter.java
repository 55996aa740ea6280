/*
 * Contract mapping an int day of the week to display text. DEFAULT is one CalendarWeekDayFormatter
 * built from CalendarUtils.getInstance().
 */
package com.github.tornero.materialhijricalendarview.format;

import com.github.tornero.materialhijricalendarview.CalendarUtils;

public interface WeekDayFormatter {

    WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter(CalendarUtils.getInstance());

    CharSequence format(int dayOfWeek);
}
