/*
 * Checks that each Prayer_Time menu entry opens Souar_List with its list type, that each list has
 * the expected number of rows, and that picking a row opens the matching document screen. Screens
 * are chained by hand: the intent captured from one shadow is passed to Robolectric.buildActivity
 * for the next. The second check walks every index of each text list and all 114 surahs, and
 * requires each document view to show some text.
 */
package com.us.mon.muslim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListsAndDocumentsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Clicks the Prayer_Time menu button with this label and returns the screen it starts. */
    private static Intent tapMenu(Prayer_Time screen, String label) {
        // Clicks every FloatingActionButton child whose label equals the text; when none matches,
        // nothing is clicked and the result is null unless an earlier start is still queued.
        FloatingActionMenu menu = screen.findViewById(R.id.action_menu);
        for (int child = 0; child < menu.getChildCount(); child++) {
            if (menu.getChildAt(child) instanceof FloatingActionButton
                    && label.equals(((FloatingActionButton) menu.getChildAt(child)).getLabelText())) {
                menu.getChildAt(child).performClick();
            }
        }
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What the PDF viewer stand-in shows: the asset's name, then the page out of how many. */
    private static String document(Activity screen, int viewer) {
        return ((TextView) screen.findViewById(viewer)).getText().toString();
    }

    @Test
    public void menuListsOpenTheirDocuments() {
        TestData.storeCity(context, "MAKKAH", 21.4225, 39.8262);
        Prayer_Time prayerTime = Robolectric.setupActivity(Prayer_Time.class);
        // Each row holds the menu label, the list_type extra the started intent must carry, and
        // the number of rows the list must show.
        String[][] lists = {{"Adhkar", "Adkar", "10"}, {"Dua", "Dua", "7"}, {"After prayer", "Baad_salat", "5"},
                {"Quran", "Quraan", "114"}, {"Holidays", "Holiday", "10"}};
        for (String[] list : lists) {
            Intent opened = tapMenu(prayerTime, list[0]);
            assertEquals(list[1], opened.getStringExtra("list_type"));
            Souar_List souarList = start(Souar_List.class, opened);
            ListView rows = souarList.findViewById(R.id.souar_list);
            assertEquals(Integer.parseInt(list[2]), rows.getAdapter().getCount());
            // The Quran list is clicked at row 90 and every other list at row 2, which for Quraan
            // must open 91-92-93-94.pdf in test and for Adkar wodo.pdf in TEXT.
            shadowOf(rows).performItemClick(list[1].equals("Quraan") ? 90 : 2);
            Intent document = shadowOf(souarList).getNextStartedActivity();
            switch (list[1]) {
                case "Quraan":
                    assertEquals("91-92-93-94.pdf\n1 / 1", document(start(test.class, document), R.id.quraan_viewer));
                    break;
                case "Adkar":
                    assertEquals("wodo.pdf\n1 / 1", document(start(TEXT.class, document), R.id.text_viewer));
                    break;
                case "Holiday":
                    // A Holiday row starts no screen, so getNextStartedActivity returns null.
                    assertNull(document);
                    break;
                default:
                    assertEquals(TEXT.class.getName(), document.getComponent().getClassName());
            }
        }
        // 99 Names opens TEXT straight from the menu, with no list in between.
        assertEquals("99_name.pdf\n1 / 1", document(start(TEXT.class, tapMenu(prayerTime, "99 Names")), R.id.text_viewer));
    }

    @Test
    public void everyDocumentTheScreensNameIsBundled() {
        // Pairs of text_type and how many list_item indexes to try, matching the row counts
        // checked above.
        String[][] texts = {{"Adkar", "10"}, {"Dua", "7"}, {"Baad_salat", "5"}};
        for (String[] text : texts) {
            for (int item = 0; item < Integer.parseInt(text[1]); item++) {
                Intent intent = new Intent(context, TEXT.class).putExtra("text_type", text[0]).putExtra("list_item", item);
                assertFalse(text[0] + item, document(start(TEXT.class, intent), R.id.text_viewer).isEmpty());
            }
        }
        for (int item = 0; item < 114; item++) {
            // Surah screens are given only list_item; indexes 0 to 113 are each built as a fresh
            // activity.
            test screen = start(test.class, new Intent(context, test.class).putExtra("list_item", item));
            assertFalse("surah " + item, document(screen, R.id.quraan_viewer).isEmpty());
        }
    }
}
