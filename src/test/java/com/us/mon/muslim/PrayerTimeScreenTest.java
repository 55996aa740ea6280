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

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeScreenTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredCityAndSixPagesOfItsTimes() {
        TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);

        assertEquals("MAKKAH", text(screen.getWindow().getDecorView(), R.id.txtPrayerTimes));
        assertEquals("21.4225", text(screen.getWindow().getDecorView(), R.id.latitude));
        assertEquals("39.8262", text(screen.getWindow().getDecorView(), R.id.longitude));
        assertEquals("MWL - (Muslim World League)", text(screen.getWindow().getDecorView(), R.id.calcul));
        assertEquals("24 Time format", text(screen.getWindow().getDecorView(), R.id.time));
        assertEquals("Shafii", text(screen.getWindow().getDecorView(), R.id.juristique));
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        assertEquals(hijri.get(Calendar.DAY_OF_MONTH) + ", " + screen.setMonth(hijri.get(Calendar.MONTH)) + " " + hijri.get(Calendar.YEAR),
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
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        for (int page = 0; page < 6; page++) {
            String time = prayTime.get_Prayer_just_Time(21.4225, 39.8262, indexes[page], "MWL - (Muslim World League)", "24 Time format", "Shafii");
            expected.add(time);
            if (nextPage < 0 && time.compareTo(now) > 0) {
                nextPage = page;
            }
        }
        Set<String> shown = new HashSet<>();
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
            assertTrue(left, left.matches("\\d+ : \\d+ : \\d\\d"));
        }
        assertEquals(Math.max(nextPage, 0), pager.getCurrentItem());
    }

    @Test
    public void calendarOpensThePickerOnTheAdjustedDateInEnglishAndNamesAnyOtherLanguage() {
        MyHelper myHelper = TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        myHelper.set_Hijri("MAKKAH", 29);
        Prayer_Time screen = Robolectric.setupActivity(Prayer_Time.class);
        screen.Calendar_Click(null);
        screen.getFragmentManager().executePendingTransactions();
        Dialog picker = ((DialogFragment) screen.getFragmentManager().findFragmentByTag("HijriDatePickerDialog")).getDialog();
        List<View> pickers = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), pickers);
        UmmalquraCalendar adjusted = new UmmalquraCalendar();
        adjusted.add(Calendar.DAY_OF_MONTH, 2);
        assertEquals(adjusted.get(Calendar.DAY_OF_MONTH), ((NumberPicker) pickers.get(0)).getValue());
        assertEquals(adjusted.get(Calendar.MONTH), ((NumberPicker) pickers.get(1)).getValue());
        assertEquals(adjusted.get(Calendar.YEAR), ((NumberPicker) pickers.get(2)).getValue());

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
