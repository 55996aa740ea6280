/*
 * Tests the alarm receivers by calling onReceive directly, after TestData stores a current city.
 * Each test then reads back, through the Robolectric shadow, the notification posted under that
 * receiver's id.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Returns the notification now held under id, or null when the receiver posted none.
     */
    private Notification fire(BroadcastReceiver receiver, int id) {
        receiver.onReceive(context, new Intent(context, receiver.getClass()));
        return shadowOf(notifications).getNotification(id);
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    @Test
    public void eachPrayerAlarmSkipsItsFirstTriggerThenPostsWithTheAdhanWhenItsSoundIsOn() {
        MyHelper myHelper = TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        String[] sounds = {"Fajr", "Sunrise", "Dohr", "Asr", "Sunset", "Maghrib", "Icha"};
        // One row per sound name, with its sound off, so the first posts come out silent.
        for (String sound : sounds) {
            myHelper.Create_Prayers(new Pray(sound, 0));
        }
        // All four arrays are indexed by notification id, which matches the prayer's place in
        // PrayTime's order. Sunrise and Sunset have no receiver and are skipped.
        BroadcastReceiver[] receivers = {new AlertReciever(), null, new AlertReciever2(), new AlertReciever3(), null,
                new AlertReciever5(), new AlertReciever6()};
        String[] flags = {"First", null, "Firstd", "Firsta", null, "Firstm", "Firsti"};
        String[] names = {"Fajr", null, "Dhuhr", "Asr", null, "Maghrib", "Isha"};
        for (int id = 0; id < 7; id++) {
            if (receivers[id] == null) {
                continue;
            }
            // The first trigger consumes the stored first-run flag and posts nothing.
            assertNull(fire(receivers[id], id));
            assertFalse(myHelper.get_First("MAKKAH", flags[id]));

            Notification silent = fire(receivers[id], id);
            // The title takes PrayTime's name, such as Dhuhr, while the sound row keeps its own
            // spelling, such as Dohr.
            assertEquals(names[id] + " time at MAKKAH", title(silent));
            assertNull(silent.sound);

            // Turning the prayer's sound row on makes the next post carry the adhan sound.
            myHelper.setsound(sounds[id], 1);
            assertNotNull(fire(receivers[id], id).sound);
        }
    }

    @Test
    public void morningAndEveningAdhkarPostFromTheFirstTriggerAndOpenTheAdhkarList() {
        TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        // Ids 1 and 4 are the morning and evening adhkar alarms, which post from their first
        // trigger.
        Notification morning = fire(new AlertReciever1(), 1);
        assertEquals("Adkar El-SABAH", title(morning));
        // The intent saved in the tap PendingIntent is read back to check which screen and list it
        // opens.
        Intent opens = shadowOf(morning.contentIntent).getSavedIntent();
        assertEquals(Souar_List.class.getName(), opens.getComponent().getClassName());
        assertEquals("Adkar", opens.getStringExtra("list_type"));
        assertEquals("Adkar El-MASAA", title(fire(new AlertReciever4(), 4)));
    }
}
