/*
 * Robolectric tests of the settings screens shown in content_main of MainActivity. openSettings,
 * back, title, tap and summary are package-visible helpers that PasscodeTest reuses to move
 * through the screens. setUp stores two subscriptions of 10.80 EUR each with EUR preferred, so a
 * currency change shows up in the box. The purchase test uses the Billing class, whose paid answer
 * is set per test and reset in tearDown.
 */
package com.garnodex.bobby;

import android.app.AlertDialog;
import android.app.Fragment;
import android.preference.Preference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garnodex.bobby.view.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.Billing;

import static com.garnodex.bobby.AddFromCatalogueTest.follow;
import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        runBackgroundWorkInline();
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "EUR €").apply();
        storeSubscriptions(
                subscription(1, "spotify", "Spotify", "10.80", "EUR", daysFromToday(3), "1,2"),
                subscription(2, "netflix", "Netflix", "10.80", "EUR", daysFromToday(3), "1,2"));
    }

    @After
    public void tearDown() {
        // Resets the paid answer so a test that turned it on does not make a later test's purchase
        // succeed.
        Billing.answerPaid(false);
    }

    static MainActivity openSettings() {
        MainActivity main = startMain();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        idle();
        return main;
    }

    /** What the device's back does here; Robolectric's own Activity.onBackPressed only finishes. */
    static void back(MainActivity main) {
        // A pushed settings sub-screen is popped first; only when nothing is on the back stack
        // does the activity's own back run.
        if (!main.getFragmentManager().popBackStackImmediate()) {
            main.onBackPressed();
        }
        idle();
    }

    static String title(MainActivity main) {
        return main.getSupportActionBar().getTitle().toString();
    }

    /** Taps the row of a list screen in content_main: a settings row by its key, or a list row by its text. */
    static void tap(MainActivity main, String keyOrText) {
        // Finds the ListView inside the fragment shown in content_main, which is where both
        // preference rows and plain list rows appear.
        ListView list = main.findViewById(R.id.content_main).findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Preference rows match by key and other rows by their text. A row also matches when
            // its text starts with the given text followed by a comma.
            String name = item instanceof Preference ? ((Preference) item).getKey() : item.toString();
            if (keyOrText.equals(name) || name.startsWith(keyOrText + ",")) {
                // The row's view is taken as child i, so the wanted row must be laid out among the
                // list's children from the top.
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        // A missing row fails the test right away, naming the text that was looked for.
        throw new AssertionError("no row " + keyOrText);
    }

    /**
     * Reads the summary of a preference in the shown PreferenceFragment, looked up by its string
     * key.
     */
    static String summary(MainActivity main, int key) {
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.content_main);
        return ((android.preference.PreferenceFragment) shown).findPreference(main.getString(key)).getSummary().toString();
    }

    @Test
    public void theMainScreenFollowsTheDefaultCurrencyTheSortingAndTheTheme() {
        MainActivity main = openSettings();
        tap(main, main.getString(R.string.key_currency));
        // Chooses USD in the currency list; back returns to the main settings list before the
        // sorting is changed.
        tap(main, "USD $");
        back(main);
        tap(main, main.getString(R.string.key_sorting));
        tap(main, main.getString(R.string.sort_a_z));
        back(main);
        main.onSupportNavigateUp();
        // Navigating up finishes settings and starts a new MainActivity, which follow returns.
        MainActivity list = follow(main, MainActivity.class);

        // 21.60 EUR for the two subscriptions at 1.08 gives 23.328, shown as $23.33.
        assertEquals("Average expenses | This Month | $23.33", MainScreenTest.box(list));
        List<List<String>> rows = MainScreenTest.rowsOf(list);
        assertEquals(Arrays.asList("Netflix", "Spotify"), Arrays.asList(rows.get(0).get(0), rows.get(1).get(0)));

        shadowOf(list).clickMenuItem(R.id.action_settings);
        idle();
        tap(list, list.getString(R.string.key_theme));
        // Item 1 in the theme dialog is chosen; the activity then finishes and starts again with
        // the dark colours.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        idle();
        assertTrue(list.isFinishing());
        MainActivity dark = follow(list, MainActivity.class);
        assertEquals(dark.getColor(R.color.darkThemeColorPrimary), dark.getWindow().getStatusBarColor());
    }

    @Test
    public void eachSummaryShowsTheStoredValueAndEachSubScreenItsTitleThatBackRestores() {
        // Stored values are set before the screen opens, so each summary must come from storage.
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "GBP £").putInt("PREFS_SORTING_ID", 4)
                .putInt("PREFS_EXPENSES_ID", 1).apply();
        MainActivity main = openSettings();

        assertEquals(Arrays.asList("GBP £", "Payment date", "Remaining expenses"), Arrays.asList(
                summary(main, R.string.key_currency), summary(main, R.string.key_sorting), summary(main, R.string.key_view_total)));
        // Opening a sub-screen sets its title in the action bar, and back must restore "Settings".
        tap(main, main.getString(R.string.key_about));
        assertEquals("About", title(main));
        back(main);
        assertEquals("Settings", title(main));
        tap(main, main.getString(R.string.key_view_total));
        assertEquals("View total", title(main));
    }

    @Test
    public void buyingAnswersUnpaidUnlessTheStoreIsSetPaid() {
        MainActivity main = openSettings();
        tap(main, main.getString(R.string.key_upgrades));

        // With the unpaid answer, buying shows the failure toast and keeps the buy button visible.
        main.findViewById(R.id.upgrade_ulm_btn_buy).performClick();
        idle();
        assertEquals(main.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_ulm_btn_buy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_ulm_btn_purchased).getVisibility());

        // After the store is set to answer paid, the same button must set PREFS_IS_UNLIMITED and
        // swap the buy button for the purchased one.
        Billing.answerPaid(true);
        main.findViewById(R.id.upgrade_ulm_btn_buy).performClick();
        idle();
        assertTrue(prefs().getBoolean("PREFS_IS_UNLIMITED", false));
        assertEquals(View.GONE, main.findViewById(R.id.upgrade_ulm_btn_buy).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.upgrade_ulm_btn_purchased).getVisibility());
    }
}
