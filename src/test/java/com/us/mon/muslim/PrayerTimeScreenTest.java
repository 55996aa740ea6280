/*
 * Opens Prayer_Time under Robolectric for a city stored by TestData and checks the header, the
 * Hijri date line, the six pager pages with their countdowns, and the Calendar and Nearby buttons.
 * Expected times come from PrayTime.get_Prayer_just_Time with the same coordinates and labels, so
 * the checks follow the clock instead of fixed values. Countdowns are updated by work posted on
 * the main looper, so the looper is idled before they are read. Two checks change the JVM default
 * time zone or locale and restore it in finally.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeScreenTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredCityAndSixPagesOfItsTimes() {
        TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);

        // With only the city row from TestData, the header shows MWL, the 24-hour format and
        // Shafii.
        assertEquals("MAKKAH", text(screen.getWindow().getDecorView(), R.id.txtPrayerTimes));
        assertEquals("21.4225", text(screen.getWindow().getDecorView(), R.id.latitude));
        assertEquals("39.8262", text(screen.getWindow().getDecorView(), R.id.longitude));
        assertEquals("MWL - (Muslim World League)", text(screen.getWindow().getDecorView(), R.id.calcul));
        assertEquals("24 Time format", text(screen.getWindow().getDecorView(), R.id.time));
        assertEquals("Shafii", text(screen.getWindow().getDecorView(), R.id.juristique));
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        // The Hijri line is day, comma, month name from get_month_name, then year, for today with
        // no day shift at the stored adjustment.
        assertEquals(hijri.get(Calendar.DAY_OF_MONTH) + ", " + screen.get_month_name(hijri.get(Calendar.MONTH)) + " " + hijri.get(Calendar.YEAR),
                text(screen.getWindow().getDecorView(), R.id.Date_hijri));

        ViewPager pager = screen.findViewById(R.id.all_prayersv);
        assertEquals(6, pager.getAdapter().getCount());
        // The pages show indexes 0-3, 5 and 6 (Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha), and the
        // pager opens on the first of them still to come today.
        pager.setOffscreenPageLimit(5);
        PrayTime prayTime = new PrayTime();
        int[] indexes = {0, 1, 2, 3, 5, 6};
        Set<String> expected = new HashSet<>();
        int nextPage = -1;
        // Zero-padded 24-hour strings compare in time order as plain strings, so compareTo finds
        // the first prayer later than now.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        for (int page = 0; page < 6; page++) {
            String time = prayTime.get_Prayer_just_Time(21.4225, 39.8262, indexes[page], "MWL - (Muslim World League)", "24 Time format", "Shafii");
            expected.add(time);
            // Only the first later time is kept; if every prayer has passed, nextPage stays -1 and
            // page 0 is expected.
            if (nextPage < 0 && time.compareTo(now) > 0) {
                nextPage = page;
            }
        }
        Set<String> shown = new HashSet<>();
        // Children are gathered into a set because their order inside the pager is not checked.
        for (int child = 0; child < pager.getChildCount(); child++) {
            shown.add(text(pager.getChildAt(child), R.id.pray_time));
            assertEquals("MAKKAH", text(pager.getChildAt(child), R.id.city));
        }
        assertEquals(expected, shown);
        // Each page counts down to its prayer (one due this very minute has nothing left to count).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int child = 0; child < pager.getChildCount(); child++) {
            if (text(pager.getChildAt(child), R.id.pray_time).equals(now)) {
                continue;
            }
            String left = text(pager.getChildAt(child), R.id.remaining_pray_time);
            // Hours and minutes of any width, then two-digit seconds, such as "2 : 15 : 07".
            assertTrue(left, left.matches("\\d+ : \\d+ : \\d\\d"));
        }
        assertEquals(Math.max(nextPage, 0), pager.getCurrentItem());
    }

    @Test
    public void aPageCountsDownToItsOwnPrayerUntilItIsDestroyed() {
        // Tehran's method puts Maghrib (index 5, page 4) after Sunset (index 4).
        MyHelper myHelper = TestData.storeCity(RuntimeEnvironment.getApplication(), "TEHRAN", 35.6892, 51.389);
        myHelper.UpdateCalcul_method("Tehran - (Institute of Geophysics, University of Tehran)", "TEHRAN");
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);
        // A second adapter on the same screen, so one page can be created and destroyed without
        // the pager.
        Prayers_Adapter adapter = new Prayers_Adapter(screen);
        FrameLayout container = new FrameLayout(screen);
        View page = (View) adapter.instantiateItem(container, 4);
        shadowOf(Looper.getMainLooper()).idle();
        String maghrib = new PrayTime().get_Prayer_just_Time(35.6892, 51.389, 5, "Tehran", "24 Time format", "Shafii");
        String[] left = text(page, R.id.remaining_pray_time).split(" : ");
        // The shown "1 : 30 : ss", for instance, gives 1 * 60 + 30 = 90, which must equal
        // calculate_remaining_time for Maghrib.
        assertEquals(adapter.calculate_remaining_time(maghrib), Integer.parseInt(left[0]) * 60 + Integer.parseInt(left[1]));

        String shown = text(page, R.id.remaining_pray_time);
        // After destroyItem, two more seconds of looper time must leave the text unchanged, so the
        // page's updates have stopped.
        adapter.destroyItem(container, 4, page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, text(page, R.id.remaining_pray_time));
    }

    @Test
    public void timesKeepTheHalfHourOfTheZone() {
        TimeZone before = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, so the half hour must reach every getter below; finally
        // restores the default so later checks keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TestData.storeCity(RuntimeEnvironment.getApplication(), "DELHI", 28.6139, 77.209);
            Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);
            String fajr = new PrayTime().get_Prayer_just_Time(28.6139, 77.209, 0, "MWL", "24 Time format", "Shafii");
            // The screen, the adapter's name-prefixed getter and the static adapter getter must
            // all agree with PrayTime.
            assertEquals(fajr, screen.get_Prayer_Time(0));
            assertEquals("Fajr - " + fajr, new Prayers_Adapter(screen).get_Prayer_Name(0));
            assertEquals(fajr, Prayers_Adapter.get_Prayer_Time(0));
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void calendarOpensThePickerOnTheAdjustedDateInEnglishAndNamesAnyOtherLanguage() {
        MyHelper myHelper = TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        // An adjustment of 29, against the default 27, moves the picker two days ahead, matching
        // the add of 2 below.
        myHelper.set_Hijri("MAKKAH", 29);
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);
        // The handler is called with a null view, so it must not use its argument.
        screen.Calendar_Click(null);
        // Commits the dialog fragment so findFragmentByTag can return it.
        screen.getFragmentManager().executePendingTransactions();
        Dialog picker = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("HijriDatePickerDialog")).getDialog();
        List<View> pickers = new ArrayList<>();
        // The pickers are read by position as day, month and year.
        collectPickers(picker.getWindow().getDecorView(), pickers);
        UmmalquraCalendar adjusted = new UmmalquraCalendar();
        adjusted.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(adjusted.get(Calendar.DAY_OF_MONTH), ((NumberPicker) pickers.get(0)).getValue());
        assertEquals(adjusted.get(Calendar.MONTH), ((NumberPicker) pickers.get(1)).getValue());
        assertEquals(adjusted.get(Calendar.YEAR), ((NumberPicker) pickers.get(2)).getValue());

        // Under a non-English default locale no picker opens; a toast names the language by its
        // own display name, "français".
        Locale.setDefault(Locale.FRENCH);
        try {
            screen.Calendar_Click(null);
            assertEquals("The Hijri calendar is not available in français yet", ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(Locale.US);
        }
        screen.Nearby(null);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first in child order, so pickers are listed in layout order.
     */
    private static void collectPickers(View view, List<View> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add(view);
        } else if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                collectPickers(((ViewGroup) view).getChildAt(child), pickers);
            }
        }
    }
}
