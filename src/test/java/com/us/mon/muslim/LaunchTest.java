/*
 * Drives the launch screen under Robolectric and checks which screen it starts next, depending on
 * the stored first-start flag and on whether a city is stored. Each check builds a fresh
 * Splash_Screen through launch and reads the intent it started.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launch() {
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        // Runs whatever the splash posted on the paused main looper within three seconds; without
        // this, no started intent may exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheLocation() {
        Intent next = launch();
        assertEquals(Getting_Location.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("method"));
    }

    @Test
    public void laterStartWithoutCityAsksAgainAndWithCityOpensPrayerTimes() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the first-start flag alone still leads to Getting_Location with method "first",
        // because no city is stored yet.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstStart", false).apply();
        Intent next = launch();
        assertEquals(Getting_Location.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("method"));

        TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        assertEquals(Prayer_Time.class.getName(), launch().getComponent().getClassName());
    }
}
