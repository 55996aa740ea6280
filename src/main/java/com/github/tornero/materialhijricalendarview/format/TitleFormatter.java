/*
 * Contract that maps a CalendarDay to title text.
 */
package com.github.tornero.materialhijricalendarview.format;

import com.github.tornero.materialhijricalendarview.CalendarDay;

public interface TitleFormatter {

    CharSequence format(CalendarDay day);
}
