/*
 * Drives the catalogue path of adding a subscription from start to finish under Robolectric. A
 * provider row is picked from the main screen or the add screen, the form is filled through its
 * text fields and picker dialogs, and the save menu item is pressed. Each test then checks what
 * was written to subscriptions.json in the user-data folder and, where it follows the app back,
 * what the main list or the add screen shows. The static helpers follow, tab, row, names, pick and
 * openForm move from one screen to the next, and the other test classes reuse them.
 */
package com.garnodex.bobby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.garnodex.bobby.view.AddAllSubscriptionFragment;
import com.garnodex.bobby.view.AddPopulairSubscriptionFragment;
import com.garnodex.bobby.view.activities.AddSubscriptionActivity;
import com.garnodex.bobby.view.activities.MainActivity;
import com.garnodex.bobby.view.activities.NewSubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFromCatalogueTest {

    @Before
    public void setUp() {
        // With background loads run inline, the provider and currency data the screens load are
        // ready after one idle(); some tests swap the executor later to hold them back.
        runBackgroundWorkInline();
        // Sets EUR as the preferred currency before any screen reads it, so the USD subscription
        // saved in the first test differs from it.
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "EUR €").apply();
    }

    /**
     * Asserts that the activity just started by from targets type, then builds that activity from
     * the same intent so its extras reach it. setup() runs create, start and resume, and idle()
     * delivers the loads and posts those steps queued. If nothing was started, next is null and
     * the call fails.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** The provider list of the add screen's tab at this position: 0 popular, 1 all. */
    static RecyclerView tab(AddSubscriptionActivity add, int position) {
        // Tabs are found by fragment class, not by pager position, so the lookup does not depend
        // on which page is current; the list is taken to be the first child of the fragment's root
        // view.
        Class<?> page = position == 0 ? AddPopulairSubscriptionFragment.class : AddAllSubscriptionFragment.class;
        for (android.app.Fragment fragment : add.getFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Keeps only the first text of each row, which the tests match against provider names.
        for (List<String> row : rows(list)) {
            names.add(row.get(0));
        }
        return names;
    }

    static View row(RecyclerView list, String name) {
        // The first rows() call measures and lays out the list so its child views exist; row i of
        // rows() and child i then refer to the same view. Only rows that fit the 4000-pixel layout
        // are searched.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rows(list).get(i).get(0).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Turns the dialog's pickers to these values and presses OK. */
    static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pickers are gathered depth first in layout order, so values[0] goes to the first picker
        // and values[1] to the next. Pickers given no value keep theirs, and more values than
        // pickers fails with an index error.
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
        }
        // Pressing OK and then idling lets the dialog's listener write the choice into the form
        // before the caller reads it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> into) {
        // A NumberPicker is not searched inside, so its own child views never add pickers.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void aProviderPickedOnThePopularTabIsSavedAndShownOnTheMainList() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.fab).performClick();
        AddSubscriptionActivity add = follow(main, AddSubscriptionActivity.class);

        row(tab(add, 0), "Netflix").performClick();
        NewSubscriptionActivity form = follow(add, NewSubscriptionActivity.class);
        ((EditText) form.findViewById(R.id.input_sub_amount)).setText("9.99");
        form.findViewById(R.id.row_cycle).performClick();
        // Cycle choice 3,3 is stored as "3,3", which the next test shows is read as Every 3
        // Year(s); currency choice 1 is stored as USD.
        pick(3, 3);
        form.findViewById(R.id.row_currency).performClick();
        pick(1);
        shadowOf(form).clickMenuItem(R.id.action_add_item);

        // The save writes the file before the main screen is followed, so it can be read straight
        // after the menu click.
        String stored = readUserFile("subscriptions.json");
        assertTrue(stored, stored.contains("\"provider\":\"netflix\"") && stored.contains("\"billingRate\":\"9.99\"")
                && stored.contains("\"billingInterval\":\"3,3\"") && stored.contains("\"currencyCode\":\"USD\""));
        MainActivity back = follow(form, MainActivity.class);
        // The first main row shows the name, an empty second text and the amount with the
        // subscription's own sign, $, although the preferred currency is EUR.
        assertEquals(Arrays.asList("Netflix", "", "$9.99"), MainScreenTest.rowsOf(back).get(0).subList(0, 3));

        back.findViewById(R.id.fab).performClick();
        AddSubscriptionActivity again = follow(back, AddSubscriptionActivity.class);
        // On the reopened add screen, Netflix on the popular tab carries the check mark drawable.
        ImageView mark = row(tab(again, 0), "Netflix").findViewById(R.id.imageViewAccepted);
        assertEquals(R.drawable.ic_edit_check_mark_white, shadowOf(mark.getDrawable()).getCreatedFromResId());
    }

    /**
     * Goes through the all tab, position 1, so any of the eight providers can be opened, and skips
     * the main screen.
     */
    static NewSubscriptionActivity openForm(String provider) {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        row(tab(add, 1), provider).performClick();
        return follow(add, NewSubscriptionActivity.class);
    }

    @Test
    public void thePopularTabListsOnlyFeaturedProvidersAndTheAllTabListsEvery() {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();

        // The popular tab must list exactly these four in this order; the all tab is checked only
        // by count.
        assertEquals(Arrays.asList("Disney+", "Netflix", "Spotify", "YouTube Premium"), names(tab(add, 0)));
        assertEquals(8, names(tab(add, 1)).size());
    }

    @Test
    public void eachPickerSetsItsFieldOnTheNewSubscriptionAndShowsIt() throws Exception {
        NewSubscriptionActivity form = openForm("Dropbox");
        // More options is opened before the first-bill, duration and reminder rows are used.
        form.findViewById(R.id.btn_more_options).performClick();

        form.findViewById(R.id.row_first_bill).performClick();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 11 is December, which the row shows as
        // December 24, 2026.
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.row_cycle).performClick();
        pick(3, 3);
        form.findViewById(R.id.row_duration).performClick();
        pick(2, 2);
        form.findViewById(R.id.row_remind_me).performClick();
        pick(2, 1);
        form.findViewById(R.id.row_currency).performClick();
        pick(1);
        ((EditText) form.findViewById(R.id.input_sub_desc)).setText("family plan");
        idle();

        // Each row's text is read from its own input view inside that row; the file keeps the raw
        // picker pairs, such as "2,2", while the rows show their labels.
        assertEquals(Arrays.asList("December 24, 2026", "Every 3 Year(s)", "2 Week(s)", "1 Day(s)", "USD $"),
                Arrays.asList(text(form.findViewById(R.id.row_first_bill), R.id.input_sub_first_bill),
                        text(form.findViewById(R.id.row_cycle), R.id.input_sub_cycle),
                        text(form.findViewById(R.id.row_duration), R.id.input_sub_duration),
                        text(form.findViewById(R.id.row_remind_me), R.id.input_sub_remind_me),
                        text(form.findViewById(R.id.row_currency), R.id.input_sub_currency)));
        shadowOf(form).clickMenuItem(R.id.action_add_item);
        String stored = readUserFile("subscriptions.json");
        for (String field : new String[] {"\"firstBillingDate\":\"December 24, 2026\"", "\"billingInterval\":\"3,3\"",
                "\"duration\":\"2,2\"", "\"billingReminderDateComponents\":\"2,1\"", "\"currencyCode\":\"USD\"",
                "\"description\":\"family plan\""}) {
            assertTrue(stored, stored.contains(field));
        }
    }

    @Test
    public void anAmountBelowOneCanBeTypedDigitByDigit() throws Exception {
        NewSubscriptionActivity form = openForm("Dropbox");
        EditText amount = form.findViewById(R.id.input_sub_amount);
        // Each key is appended and idled on its own, as in typing, so any handling of each change
        // runs after "0" and after "0." before the next key. The field must still read 0.5 at the
        // end.
        for (String key : new String[] {"0", ".", "5"}) {
            amount.append(key);
            idle();
        }

        assertEquals("0.5", amount.getText().toString());
        shadowOf(form).clickMenuItem(R.id.action_add_item);
        assertTrue(readUserFile("subscriptions.json").contains("\"billingRate\":\"0.5\""));
    }

    @Test
    public void theCurrencyRowWaitsForTheRatesAndOpensAgainOnARecreatedForm() {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        row(tab(add, 1), "Dropbox").performClick();
        Intent open = shadowOf(add).getNextStartedActivity();
        // A no-op executor drops every background load, so this form never gets its currency rates
        // and its currency row opens no dialog.
        ShadowPausedAsyncTask.overrideExecutor(work -> { });
        NewSubscriptionActivity waiting = Robolectric.buildActivity(NewSubscriptionActivity.class, open).setup().get();
        waiting.findViewById(R.id.row_currency).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());

        // Loads run inline again, so a second form built from the same intent gets the rates.
        runBackgroundWorkInline();
        ActivityController<NewSubscriptionActivity> form = Robolectric.buildActivity(NewSubscriptionActivity.class, open).setup();
        idle();
        form.get().findViewById(R.id.row_currency).performClick();
        // The picker is opened and dismissed once, then the activity is recreated as after a
        // configuration change. The recreated form's currency row must still open a picker whose
        // first choice sets USD $.
        ShadowDialog.getLatestDialog().dismiss();
        form.recreate();
        idle();
        form.get().findViewById(R.id.row_currency).performClick();
        pick(1);
        assertEquals("USD $", text(form.get().findViewById(R.id.row_currency), R.id.input_sub_currency));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() {
        NewSubscriptionActivity form = openForm("Dropbox");
        ((EditText) form.findViewById(R.id.input_sub_name)).setText("");

        // An empty name shows the empty_name toast; no subscriptions.json is created and the form
        // stays open.
        shadowOf(form).clickMenuItem(R.id.action_add_item);

        assertEquals(form.getString(R.string.empty_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!userFile("subscriptions.json").exists() && !form.isFinishing());
    }
}
