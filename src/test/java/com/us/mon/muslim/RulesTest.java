/*
 * Checks MyHelper's answers before and after a city row exists, including what it returns for a
 * city never stored, and the countdown arithmetic of Prayers_Adapter around midnight.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void storeAnswersWithItsDefaultsForACityItDoesNotHold() {
        MyHelper myHelper = new MyHelper(RuntimeEnvironment.getApplication());
        // With no row stored, the name and method getters return empty strings.
        assertEquals("", myHelper.get_City_Name());
        assertEquals("", myHelper.get_Calcul_Method());
        TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        // A second row for the same city is refused; the first one stays.
        TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 1, 1);
        assertEquals(21.4225, myHelper.get_Latitude("MAKKAH"), 0);
        // A fresh row holds 27 as its Hijri adjustment, the value that shifts the shown date by
        // zero days.
        assertEquals(27, myHelper.get_Hijri("MAKKAH"));
        assertEquals("", myHelper.get_Hijri_date("MAKKAH"));
        assertTrue(myHelper.get_First("MAKKAH", "First"));
        assertFalse(myHelper.get_First("MAKKAH", "Firsts"));

        // PARIS was never stored, so these values come from the getters' defaults.
        assertEquals(8.03943, myHelper.get_Latitude("PARIS"), 0);
        assertEquals(3.03943, myHelper.get_Longitude("PARIS"), 0);
        assertEquals(27, myHelper.get_Hijri("PARIS"));
        assertEquals("vide", myHelper.get_Hijri_date("PARIS"));
        assertFalse(myHelper.get_First("PARIS", "First"));
        assertFalse(myHelper.get_Sound("Fajr"));
    }

    @Test
    public void countdownRunsToLaterTodayOrAcrossMidnight() {
        TestData.storeCity(RuntimeEnvironment.getApplication(), "MAKKAH", 21.4225, 39.8262);
        Prayers_Adapter adapter = new Prayers_Adapter(Robolectric.setupActivity(Prayer_Time.class));
        String now = adapter.convert_time_to_24();
        int minutes = adapter.get_h(now) * 60 + adapter.get_m(now);
        // 90 minutes later, 1 minute earlier (so almost a day away) and now itself.
        for (int ahead : new int[]{90, 24 * 60 - 1, 0}) {
            // Wraps past midnight: now 23:00 (1380) plus 90 gives 1470 % 1440 = 30, that is 00:30.
            int at = (minutes + ahead) % (24 * 60);
            String time = String.format("%02d:%02d", at / 60, at % 60);
            // Accepts the exact lead or one minute less, wrapped, in case the minute turns between
            // reading now and counting: for 0 that is 0 or 1439, for 90 it is 90 or 89.
            List<Long> accepted = Arrays.asList((long) ahead, (long) (ahead + 24 * 60 - 1) % (24 * 60));
            assertTrue(time + " from " + now, accepted.contains(adapter.calculate_remaining_time(time)));
        }
    }
}
