/*
 * Tests Hijri dates two ways. One test runs the calendar view's formatters on a fixed Umm al-Qura
 * day. The other checks the app's tabular Hijri date as moved by the day adjustment stored for the
 * city.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.icu.util.IslamicCalendar;

import com.github.tornero.materialhijricalendarview.CalendarDay;
import com.github.tornero.materialhijricalendarview.format.DateFormatTitleFormatter;
import com.github.tornero.materialhijricalendarview.format.DayFormatter;
import com.github.tornero.materialhijricalendarview.format.WeekDayFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HijriTest {

    @Test
    public void formattersGiveTheHijriMonthDayAndWeekdayNames() {
        // 1 Ramadan 1445 was Monday 11 March 2024 in the Umm al-Qura calendar.
        CalendarDay day = new CalendarDay(1445, 8, 1);
        // Month 8 is zero-based, so the day is in Ramadan, the ninth month; the "MM" pattern
        // prints it one-based as 09.
        assertEquals("Ramadhan 1445", new DateFormatTitleFormatter().format(day).toString());
        assertEquals("09/1445", new DateFormatTitleFormatter(new SimpleDateFormat("MM/yyyy", Locale.US)).format(day).toString());
        assertEquals("1", DayFormatter.DEFAULT.format(day));
        // The weekday comes from the day's own calendar: Monday, which the formatter names "Mon".
        assertEquals("Mon", WeekDayFormatter.DEFAULT.format(day.getCalendar().get(Calendar.DAY_OF_WEEK)).toString());
        assertEquals("Fri", WeekDayFormatter.DEFAULT.format(Calendar.FRIDAY).toString());
    }

    @Test
    public void tabularDateIsTodayMovedByTheStoredAdjustment() {
        Context context = RuntimeEnvironment.getApplication();
        MyHelper myHelper = TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);
        String[] englishDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String[] hijriDays = {"Ahad", "Ithnin", "Thulatha", "Arbaa", "Khams", "Jumuah", "Sabt"};
        // Calendar weekdays run from 1 = Sunday to 7 = Saturday, so subtracting one indexes both
        // name arrays.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

        // Adjustment 27 is the baseline: kuwaiticalendar(true) then gives today's Hijri day,
        // zero-based month and year at indexes 5, 6 and 7.
        myHelper.set_Hijri("MAKKAH", 27);
        double[] today = new HijriDate1(context).kuwaiticalendar(true);
        for (int hijri = 25; hijri <= 29; hijri++) {
            myHelper.set_Hijri("MAKKAH", hijri);
            // Each step in the adjustment moves the day by one: at 25 the expected day is two
            // before the baseline, at 29 two after. Weekday, month and year are taken unchanged.
            int day = (int) today[5] + hijri - 27;
            assertEquals(hijriDays[weekday] + ", " + day + " " + HIJRI_MONTHS[(int) today[6]] + " " + (int) today[7],
                    new HijriDate1(context).writeIslamicDate());
            // Prayer_Time's inner HijriDate writes English weekday names and its own month names,
            // where HijriDate1 writes the transliterated ones.
            String shown = screen.new HijriDate().writeIslamicDate();
            assertEquals(englishDays[weekday] + ", " + day + " " + screen.get_month_name((int) today[6]) + " " + (int) today[7], shown);
            // The screen's text must also be what is stored as the city's Hijri date.
            assertEquals(shown, myHelper.get_Hijri_date("MAKKAH"));
        }
    }

    /**
     * Indexed by the zero-based Hijri month, so 0 = Muharram.
     */
    private static final String[] HIJRI_MONTHS = {"Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula",
            "Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja"};
}
