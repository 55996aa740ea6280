/*
 * Drives the Settings list under Robolectric: a row opens a dialog of radio choices, and Done
 * stores the checked label through MyHelper for the stored city, then starts Prayer_Time. choose
 * performs that round and returns the started intent. Each check starts from MAKKAH stored by
 * TestData and a Settings screen built in openSettings; restore resets the AsyncTask executor and
 * the default locale, which the language check changes.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MyHelper myHelper;
    private Settings settings;

    @Before
    public void openSettings() {
        myHelper = TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        // The button's three-second animation wait is cut short: an interrupted sleep ends at once.
        ShadowPausedAsyncTask.overrideExecutor(runnable -> {
            Thread.currentThread().interrupt();
            runnable.run();
        });
        settings = Robolectric.setupActivity(Settings.class);
    }

    @After
    public void restore() {
        // Without these resets the synchronous executor and an Arabic default locale would carry
        // into later checks.
        ShadowPausedAsyncTask.reset();
        Locale.setDefault(Locale.US);
    }

    /** Opens a row's dialog, checks a choice, taps Done and returns the screen that opens next. */
    private Intent choose(int row, int group, int choice) {
        // Row positions as used here: 0 method, 1 time format, 2 language, 3 juristic rule, 4
        // sound screen, 5 Hijri adjustment.
        shadowOf((ListView) settings.findViewById(R.id.settings)).performItemClick(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) dialog.findViewById(group)).check(choice);
        dialog.findViewById(R.id.done).performClick();
        // Runs what Done posted on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachDialogStoresTheCheckedLabelForTheCityAndOpensPrayerTimes() {
        assertEquals(Prayer_Time.class.getName(), choose(0, R.id.radioGroup, R.id.isna).getComponent().getClassName());
        assertEquals("ISNA - (Islamic Society of North America)", myHelper.get_Calcul_Method());
        assertEquals("Calculation method: ISNA - (Islamic Society of North America)", ShadowToast.getTextOfLatestToast());

        choose(1, R.id.radioGroup2, R.id.time_12);
        assertEquals("12 Time format", myHelper.get_Time_Method());
        choose(3, R.id.radiogroup3, R.id.hanafi);
        assertEquals("Hanafi", myHelper.get_juristique_Method());

        assertEquals(Prayer_Time.class.getName(), choose(5, R.id.radiogroup4, R.id.hijri_minus_1).getComponent().getClassName());
        // hijri_minus_1 stores 26, one below the default 27, so a fresh Prayer_Time shows
        // yesterday's Hijri date.
        assertEquals(26, myHelper.get_Hijri("MAKKAH"));
        UmmalquraCalendar dayBefore = new UmmalquraCalendar();
        dayBefore.add(Calendar.DAY_OF_MONTH, -1);
        Prayer_Time prayerTime = Robolectric.setupActivity(Prayer_Time.class);
        assertEquals(dayBefore.get(Calendar.DAY_OF_MONTH) + ", " + prayerTime.get_month_name(dayBefore.get(Calendar.MONTH)) + " " + dayBefore.get(Calendar.YEAR),
                ((TextView) prayerTime.findViewById(R.id.Date_hijri)).getText().toString());
        // The 12-hour choice made earlier is still stored and shown.
        assertEquals("12 Time format", ((TextView) prayerTime.findViewById(R.id.time)).getText().toString());

        shadowOf((ListView) settings.findViewById(R.id.settings)).performItemClick(4);
        assertEquals(Sound.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageChoiceIsStoredAppliedAndAppliedAgainAtTheNextStart() {
        choose(2, R.id.radiogroup5, R.id.arabic);
        assertEquals("ar", Paper.book().read("language"));
        assertEquals("ar", Locale.getDefault().getLanguage());

        Locale.setDefault(Locale.US);
        // onAttach applies the language stored with Paper, not its "en" argument, so the Arabic
        // choice holds after a restart.
        Context started = LocalHelper.onAttach(context, "en");
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals("ar", started.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Choosing English sets the default locale and the stored language back to "en".
        choose(2, R.id.radiogroup5, R.id.english);
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", LocalHelper.onAttach(context, "en").getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
