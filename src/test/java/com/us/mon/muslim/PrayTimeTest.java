/*
 * Exercises the PrayTime calculator without Android, against known sunrise, sunset and noon times
 * and against the relative effects of methods, juristic rules, the 12-hour format and the
 * high-latitude rule. The times helper builds a fresh PrayTime per call, sets method, juristic
 * rule, format and the angle-based rule, then asks for one day's list. Lists are read by index: 0
 * Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 4 Sunset, 5 Maghrib, 6 Isha. The last check ties the
 * label-driven getters to the same numeric path for today.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class PrayTimeTest {

    /**
     * Read only for its constant fields (method, juristic and format codes); it is never asked for
     * times.
     */
    private static final PrayTime RULES = new PrayTime();

    private static List<String> times(int method, int juristic, int format, int year, int month, int day,
                                      double latitude, double longitude, double timeZone) {
        PrayTime prayTime = new PrayTime();
        prayTime.setCalcMethod(method);
        prayTime.setAsrJuristic(juristic);
        prayTime.setTimeFormat(format);
        // Every list built here uses the angle-based high-latitude rule, which the Oslo check
        // depends on.
        prayTime.setAdjustHighLats(prayTime.AngleBased);
        // Calendar months are zero-based, so a one-based month 6 becomes Calendar.JUNE, which is
        // 5.
        return prayTime.getPrayerTimes(new GregorianCalendar(year, month - 1, day), latitude, longitude, timeZone);
    }

    private static List<String> mwl(int year, int month, int day, double latitude, double longitude, double timeZone) {
        return times(RULES.MWL, RULES.Shafii, RULES.Time24, year, month, day, latitude, longitude, timeZone);
    }

    private static int minutes(String time) {
        // Expects zero-padded HH:mm, as Time24 gives: "04:43" is 4 * 60 + 43 = 283; no wrap past
        // midnight is applied.
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3, 5));
    }

    private static void assertNear(String expected, String actual) {
        // Allows two minutes either way: 04:43 against 04:45 passes, against 04:46 it fails.
        assertTrue(expected + " vs " + actual, Math.abs(minutes(expected) - minutes(actual)) <= 2);
    }

    @Test
    public void sunriseSunsetAndNoonMatchPublishedTimes() {
        // London at the solstices (BST in June, GMT in December).
        List<String> summer = mwl(2024, 6, 21, 51.5074, -0.1278, 1);
        assertNear("04:43", summer.get(1));
        assertNear("21:21", summer.get(4));
        List<String> winter = mwl(2024, 12, 21, 51.5074, -0.1278, 0);
        assertNear("08:04", winter.get(1));
        assertNear("15:53", winter.get(4));
        // Solar noon at Greenwich falls at the equation of time's extremes: +16.4 min on 3 November,
        // -14.2 min on 11 February.
        assertEquals("11:44", mwl(2024, 11, 3, 51.4769, 0, 0).get(2));
        assertEquals("12:14", mwl(2024, 2, 11, 51.4769, 0, 0).get(2));
    }

    @Test
    public void methodsAndJuristicRulesMoveTheirTimes() {
        // Makkah on 1 January 2024.
        List<String> mwl = mwl(2024, 1, 1, 21.4225, 39.8262, 3);
        List<String> makkah = times(RULES.Makkah, RULES.Shafii, RULES.Time24, 2024, 1, 1, 21.4225, 39.8262, 3);
        List<String> isna = times(RULES.ISNA, RULES.Shafii, RULES.Time24, 2024, 1, 1, 21.4225, 39.8262, 3);
        List<String> hanafi = times(RULES.MWL, RULES.Hanafi, RULES.Time24, 2024, 1, 1, 21.4225, 39.8262, 3);
        List<String> tehran = times(RULES.Tehran, RULES.Shafii, RULES.Time24, 2024, 1, 1, 21.4225, 39.8262, 3);
        // Maghrib is at sunset but for Tehran and Jafari, which wait for the sun 4.5 and 4 degrees down.
        assertEquals(mwl.get(4), mwl.get(5));
        // Tehran's Maghrib must come at least 15 minutes after its sunset.
        assertTrue(minutes(tehran.get(5)) - minutes(tehran.get(4)) >= 15);
        // Makkah: Isha 90 minutes after Maghrib; ISNA's 15 degrees come later at dawn, earlier at dusk.
        assertEquals(90, minutes(makkah.get(6)) - minutes(makkah.get(5)));
        assertTrue(minutes(isna.get(0)) > minutes(mwl.get(0)));
        assertTrue(minutes(isna.get(6)) < minutes(mwl.get(6)));
        // Hanafi Asr waits for a shadow twice the object's length.
        assertTrue(minutes(hanafi.get(3)) - minutes(mwl.get(3)) > 30);
        // The Hanafi rule must leave indexes 0 to 2 (Fajr, Sunrise, Dhuhr) unchanged; subList's
        // end is exclusive.
        assertEquals(mwl.subList(0, 3), hanafi.subList(0, 3));

        List<String> twelve = times(RULES.MWL, RULES.Shafii, RULES.Time12, 2024, 1, 1, 21.4225, 39.8262, 3);
        // Morning hours lose the leading zero and gain " am": a 24-hour "05:12" must read "5:12
        // am".
        assertEquals(Integer.parseInt(mwl.get(0).substring(0, 2)) + mwl.get(0).substring(2) + " am", twelve.get(0));
        // An afternoon Asr such as 15:20 gives 920 / 60 - 12 = 3, so "3:20 pm".
        assertEquals((minutes(mwl.get(3)) / 60 - 12) + mwl.get(3).substring(2) + " pm", twelve.get(3));
    }

    @Test
    public void angleBasedRuleKeepsFajrAndIshaInsideShortNights() {
        // Oslo at midsummer: the sun never sinks 18 degrees, so Fajr is 18/60 and Isha 17/60 of the night
        // from sunrise and sunset.
        List<String> oslo = mwl(2024, 6, 21, 59.9139, 10.7522, 2);
        assertNear("03:54", oslo.get(1));
        assertNear("22:44", oslo.get(4));
        // Night in minutes from sunset to the next sunrise, wrapped past midnight: sunrise 03:54
        // (234) and sunset 22:44 (1364) give 234 + 1440 - 1364 = 310.
        int night = minutes(oslo.get(1)) + 24 * 60 - minutes(oslo.get(4));
        // With a 310-minute night, Fajr must sit 310 * 18 / 60 = 93 minutes before sunrise, within
        // one minute.
        assertTrue(Math.abs(minutes(oslo.get(1)) - minutes(oslo.get(0)) - night * 18 / 60) <= 1);
        // Isha falls after midnight here, so 1440 is added before subtracting sunset; 310 * 17 /
        // 60 = 87 minutes after sunset, within one minute.
        assertTrue(Math.abs(minutes(oslo.get(6)) + 24 * 60 - minutes(oslo.get(4)) - night * 17 / 60) <= 1);
    }

    @Test
    public void storedLabelsPickMethodFormatAndJuristicForToday() {
        PrayTime labels = new PrayTime();
        Calendar today = Calendar.getInstance();
        // Zone offset in hours at this instant, daylight saving included: two hours of
        // milliseconds give 2.0, a +5:30 zone gives 5.5.
        double zone = today.getTimeZone().getOffset(today.getTimeInMillis()) / 3600000.0;
        List<String> expected = times(RULES.Egypt, RULES.Hanafi, RULES.Time12, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 30.0444, 31.2357, zone);
        List<String> shown = new ArrayList<>();
        List<String> plain = new ArrayList<>();
        for (int index = 0; index < 7; index++) {
            // These getters take labels and read today's date themselves, so the expected lists
            // are built for the same day with the numeric codes.
            shown.add(labels.get_Prayer_Time(30.0444, 31.2357, index, "Egypt - (Egyptian General Authority of Survey)", "12 Time format", "Hanafi"));
            plain.add(labels.get_Prayer_just_Time(30.0444, 31.2357, index, "Egypt - (Egyptian General Authority of Survey)", "12 Time format", "Hanafi"));
        }
        // The full getter follows the "12 Time format" label, while get_Prayer_just_Time must
        // equal the Time24 list and each of its values must match HH:mm.
        assertEquals(expected, shown);
        assertEquals(times(RULES.Egypt, RULES.Hanafi, RULES.Time24, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 30.0444, 31.2357, zone), plain);
        for (String time : plain) {
            assertTrue(time, time.matches("\\d\\d:\\d\\d"));
        }
        // An unknown or empty label falls back to MWL, 24 hours and Shafii.
        assertEquals(mwl(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), 30.0444, 31.2357, zone).get(0),
                labels.get_Prayer_Time(30.0444, 31.2357, 0, "", "", ""));
    }
}
