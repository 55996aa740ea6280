/*
 * Checks two sound screens against MyHelper's per-prayer sound flags: Map, whose switches write
 * flags as soon as they change, and Sound, whose cards show the stored state and flip it on a tap.
 * Flags are read through get_Sound under the names the code stores, such as "Dohr" and "Icha".
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SoundChoicesTest {

    /**
     * Built on the same application as the screens, so it reads the rows they write.
     */
    private final MyHelper myHelper = new MyHelper(RuntimeEnvironment.getApplication());

    @Test
    public void setupSwitchesStoreEachPrayersSoundThenNextOpensPrayerTimes() {
        Map screen = Robolectric.setupActivity(Map.class);
        ((Switch) screen.findViewById(R.id.f_sound)).setChecked(true);
        ((Switch) screen.findViewById(R.id.adkar_sound)).setChecked(true);
        // Checking f_sound and adkar_sound leaves Fajr, Sunrise and Sunset on, with Dohr and Icha
        // still off.
        assertTrue(myHelper.get_Sound("Fajr"));
        assertTrue(myHelper.get_Sound("Sunrise"));
        assertTrue(myHelper.get_Sound("Sunset"));
        assertFalse(myHelper.get_Sound("Dohr"));
        assertFalse(myHelper.get_Sound("Icha"));
        ((Switch) screen.findViewById(R.id.f_sound)).setChecked(false);
        ((Switch) screen.findViewById(R.id.i_sound)).setChecked(true);
        // Unchecking f_sound turns Fajr off; i_sound drives Icha.
        assertFalse(myHelper.get_Sound("Fajr"));
        assertTrue(myHelper.get_Sound("Icha"));
        // Reopened, the switches show what is stored, so a change keeps the other prayers' sounds.
        Map again = Robolectric.setupActivity(Map.class);
        assertTrue(((Switch) again.findViewById(R.id.i_sound)).isChecked());
        ((Switch) again.findViewById(R.id.a_sound)).setChecked(true);
        assertTrue(myHelper.get_Sound("Icha"));
        // Sunrise, set through the first screen, stays on after a_sound changes on the second.
        assertTrue(myHelper.get_Sound("Sunrise"));

        ArrayList<View> next = new ArrayList<>();
        // Finds the button by its English text "Next", then checks the first screen's started
        // intent.
        screen.getWindow().getDecorView().findViewsWithText(next, "Next", View.FIND_VIEWS_WITH_TEXT);
        next.get(0).performClick();
        assertEquals(Prayer_Time.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundCardsShowTheStoredStateAndATapFlipsIt() {
        for (String prayer : new String[]{"Fajr", "Sunrise", "Dohr", "Asr", "Maghrib", "Icha", "Sunset"}) {
            // One row per prayer with sound 0, then Maghrib is set to 1.
            myHelper.Create_Prayers(new Pray(prayer, 0));
        }
        myHelper.setsound("Maghrib", 1);
        Sound screen = Robolectric.setupActivity(Sound.class);
        // A card whose sound is on shows its sound view and hides its image; an off card shows the
        // reverse.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.maghrib_sound).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.maghrib_sound_img).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fajr_sound).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fajr_sound_img).getVisibility());

        // A tap flips the stored flag, swaps the views and toasts the new state.
        screen.findViewById(R.id.card_m).performClick();
        assertFalse(myHelper.get_Sound("Maghrib"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.maghrib_sound_img).getVisibility());
        assertEquals("Sound off", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.card_ss).performClick();
        assertTrue(myHelper.get_Sound("Sunset"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sunset_sound).getVisibility());
        assertEquals("Sound on", ShadowToast.getTextOfLatestToast());
    }
}
