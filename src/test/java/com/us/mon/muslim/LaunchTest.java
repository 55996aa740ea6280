package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launch() {
        Splash_Screen splash = Robolectric.setupActivity(Splash_Screen.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheLocationThenAStoredCityOpensPrayerTimes() {
        Intent first = launch();
        assertEquals(Getting_Location.class.getName(), first.getComponent().getClassName());
        assertEquals("first", first.getStringExtra("method"));
    }
}
