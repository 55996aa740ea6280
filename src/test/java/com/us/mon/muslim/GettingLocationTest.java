/*
 * Drives the Getting_Location screen through Robolectric: typing a city, pressing Locate, feeding
 * GPS fixes, and checking what is stored, scheduled, started or shown. Each test starts with fine
 * location granted and GPS enabled. The AsyncTask executor is swapped for one that drops work, so
 * the timed wait for a fix runs only where a test installs its own executor. The executor is reset
 * after each test.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GettingLocationTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void grantLocation() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The 35 s wait for a fix never ends here, unless a test says otherwise.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> { });
    }

    /**
     * Without the reset, an executor set by one test would carry over to the next.
     */
    @After
    public void restoreExecutor() {
        ShadowPausedAsyncTask.reset();
    }

    /**
     * The "method" extra picks the flow: "first" leads on to Map, "update" back to Prayer_Time.
     * setup runs the screen to resume.
     */
    private Getting_Location open(String method) {
        Intent intent = new Intent(context, Getting_Location.class).putExtra("method", method);
        return Robolectric.buildActivity(Getting_Location.class, intent).setup().get();
    }

    private static void locate(Getting_Location screen, String city) {
        ((EditText) screen.findViewById(R.id.my_city)).setText(city);
        screen.findViewById(R.id.locate_me).performClick();
    }

    /**
     * The fix is delivered to the registered listeners and the main looper is idled, so work the
     * screen posts there runs before the test checks.
     */
    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstFixStoresTheCityAndNextSchedulesSevenAlarmsThenMap() {
        Getting_Location screen = open("first");
        locate(screen, "");
        // An empty city is refused with a toast, and no progress dialog is showing afterwards.
        assertEquals("Please enter your city", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        fix(1, 1);  // before Locate: ignored
        locate(screen, "Makkah");
        // Once a city is given, a progress dialog shows while the screen waits for a fix.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fix(21.4225, 39.8262);

        // The city is stored in upper case, with its coordinates and the default MWL, 24-hour and
        // Shafii settings.
        MyHelper myHelper = new MyHelper(context);
        assertEquals("MAKKAH", myHelper.get_City_Name());
        assertEquals(21.4225, myHelper.get_Latitude("MAKKAH"), 0);
        assertEquals("MWL - (Muslim World League)", myHelper.get_Calcul_Method());
        assertEquals("24 Time format", myHelper.get_Time_Method());
        assertEquals("Shafii", myHelper.get_juristique_Method());
        // The fix closes the dialog, shows the Next button and writes the coordinates into the
        // location text.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.to_next).getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.location_text)).getText().toString().contains("39.8262"));

        screen.findViewById(R.id.to_next).performClick();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Next schedules seven alarms and, in the "first" flow, starts Map.
        assertEquals(7, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(Map.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextStartsNoAlarmInThePast() {
        // In this zone it is 23:xx, and the city lies on its meridian: all of today's times have passed.
        int zone = (23 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 36) % 24 - 12;
        // For a UTC hour of 10, zone = (23 − 10 + 36) % 24 − 12 = −11, so the local clock reads
        // 23:xx. The +36 keeps the remainder nonnegative, leaving zone in −12..11.
        TimeZone before = TimeZone.getDefault();
        // The default zone is swapped only around opening the screen and is put back in finally,
        // so other tests keep theirs.
        TimeZone.setDefault(new SimpleTimeZone(zone * 3600000, "23:xx"));
        try {
            // Longitude 15 × zone puts the city on the zone's meridian, for example −165 for zone
            // −11.
            TestData.storeCity(context, "CITY", 21.4225, 15 * zone);
            open("first").findViewById(R.id.to_next).performClick();
        } finally {
            TimeZone.setDefault(before);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Every scheduled alarm, if there are any, must fire after now; none may be set for a time
        // already past.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        }
    }

    @Test
    public void closingTheScreenStopsTheGpsAndTheWaitShowsNothing() {
        // Here the wait is kept in a list instead of run, so the test can run it after the screen
        // is gone.
        List<Runnable> waits = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(waits::add);
        ActivityController<Getting_Location> controller = Robolectric.buildActivity(Getting_Location.class,
                new Intent(context, Getting_Location.class).putExtra("method", "first")).setup();
        locate(controller.get(), "Makkah");
        assertNotEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size());
        controller.pause().stop().destroy();
        // Destroying the screen must leave no location listener registered.
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size());

        // With the interrupt flag set, the kept wait ends at once. The latest dialog stays the
        // progress dialog, so finishing the wait after destroy shows no failure dialog.
        Thread.currentThread().interrupt();
        waits.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void relocatingReplacesTheStoredCityThenGoesBackToPrayerTimes() {
        TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        Getting_Location screen = open("update");
        locate(screen, "Cairo");
        fix(30.0444, 31.2357);

        MyHelper myHelper = new MyHelper(context);
        // The new fix replaces the current city with CAIRO and its coordinates.
        assertEquals("CAIRO", myHelper.get_City_Name());
        assertEquals(31.2357, myHelper.get_Longitude("CAIRO"), 0);
        assertEquals(8.03943, myHelper.get_Latitude("MAKKAH"), 0);
        // In the "update" flow, Next returns to Prayer_Time instead of Map.
        screen.findViewById(R.id.to_next).performClick();
        assertEquals(Prayer_Time.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noFixInTimeTellsWhetherGpsIsOffOrTheSignalWeak() {
        // The wait is cut short: an interrupted sleep ends at once.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> {
            Thread.currentThread().interrupt();
            runnable.run();
        });
        // With GPS enabled but no fix, the wait ends on the weak-signal dialog.
        locate(open("first"), "Makkah");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weak GPS signal", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With the GPS provider off, the same timeout reports a failed location instead.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locate(open("first"), "Makkah");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Location failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
