/*
 * Exercises editing and deleting a stored subscription reached from the main list. Every test
 * starts from two stored monthly EUR entries, Netflix then Spotify, and opens the edit screen by
 * clicking a main-list row. It then checks what a save or delete leaves in subscriptions.json, in
 * the scheduled alarms or on the main list. Two tests cover a stored file that cannot be read and
 * currency rates that have not loaded.
 */
package com.garnodex.bobby;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnodex.bobby.view.activities.EditSubscriptionActivity;
import com.garnodex.bobby.view.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.garnodex.bobby.AddFromCatalogueTest.follow;
import static com.garnodex.bobby.AddFromCatalogueTest.row;
import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditAndDeleteTest {

    @Before
    public void setUp() throws Exception {
        runBackgroundWorkInline();
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "EUR €").apply();
        // The two entries are stored before any screen reads the file.
        storeNetflixAndSpotify();
    }

    static EditSubscriptionActivity edit(MainActivity main, String name) {
        // Clicking the row starts the edit screen with that subscription, which follow() then
        // builds from the same intent.
        row((RecyclerView) main.findViewById(R.id.recyclerview_subscriptions), name).performClick();
        return follow(main, EditSubscriptionActivity.class);
    }

    @Test
    public void anEditedSubscriptionIsWrittenBackInPlaceAndShown() throws Exception {
        EditSubscriptionActivity edit = edit(startMain(), "Netflix");
        ((EditText) edit.findViewById(R.id.input_sub_name)).setText("Netflix Premium");
        ((EditText) edit.findViewById(R.id.input_sub_amount)).setText("17.99");
        edit.findViewById(R.id.row_cycle).performClick();
        // Cycle choice 1,3 is stored as "1,3".
        AddFromCatalogueTest.pick(1, 3);

        shadowOf(edit).clickMenuItem(R.id.action_add_item);

        String stored = readUserFile("subscriptions.json");
        // The edited entry keeps its place ahead of Spotify, and Spotify's rate of 10 is
        // unchanged.
        assertTrue(stored, stored.indexOf("\"name\":\"Netflix Premium\"") < stored.indexOf("\"name\":\"Spotify\""));
        assertTrue(stored, stored.contains("\"billingRate\":\"17.99\"") && stored.contains("\"billingInterval\":\"1,3\"")
                && stored.contains("\"billingRate\":\"10\""));
        MainActivity main = follow(edit, MainActivity.class);
        // On the main list the edited row is now second, showing € for its stored EUR currency.
        assertEquals(Arrays.asList("Netflix Premium", "", "€17.99"),
                MainScreenTest.rowsOf(main).get(1).subList(0, 3));
    }

    @Test
    public void aConfirmedDeleteRemovesTheEntryAndItsReminderWhileCancellingKeepsIt() throws Exception {
        EditSubscriptionActivity edit = edit(startMain(), "Netflix");
        // A reminder alarm is scheduled for the same subscription the edit screen received, so the
        // delete can be checked to cancel it.
        com.garnodex.bobby.model.Subscription netflix = edit.getIntent().getParcelableExtra("EXTRA_SUBSCRIPTION_DATA");
        new com.garnodex.bobby.service.NotificationReceiver().setNotification(app(), netflix, java.util.Calendar.getInstance());
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);

        edit.findViewById(R.id.btn_delete_subscription).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels, so the file still names Netflix.
        idle();
        assertTrue(readUserFile("subscriptions.json").contains("Netflix"));

        edit.findViewById(R.id.btn_delete_subscription).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the entry is gone, no alarm is left and the main list has a single
        // row.
        idle();

        assertFalse(readUserFile("subscriptions.json").contains("Netflix"));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        MainActivity main = follow(edit, MainActivity.class);
        assertEquals(1, MainScreenTest.rowsOf(main).size());
    }

    @Test
    public void aStoredFileThatCannotBeReadIsLeftAsItIsByAnEditOrANewSubscription() throws Exception {
        EditSubscriptionActivity edit = edit(startMain(), "Netflix");
        // Both screens are opened while the file is still valid; only then is it cut to 60
        // characters, which is no longer a complete JSON document.
        com.garnodex.bobby.view.activities.NewSubscriptionActivity form = AddFromCatalogueTest.openForm("Dropbox");
        String truncated = readUserFile("subscriptions.json").substring(0, 60);
        writeUserFile("subscriptions.json", truncated);

        shadowOf(edit).clickMenuItem(R.id.action_add_item);
        shadowOf(form).clickMenuItem(R.id.action_add_item);

        // Neither save rewrites the file, so its content is still exactly the truncated text.
        assertEquals(truncated, readUserFile("subscriptions.json"));
    }

    @Test
    public void theCurrencyRowWaitsForTheRates() {
        MainActivity main = startMain();
        // The main list loads first; only the edit screen's loads are dropped, so its currency
        // rates never arrive.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(work -> { });
        EditSubscriptionActivity edit = edit(main, "Netflix");

        View delete = edit.findViewById(R.id.btn_delete_subscription);
        // Finds the currency row as the sibling just above the delete button and clicks its first
        // child.
        ViewGroup rows = (ViewGroup) delete.getParent();
        // the currency row's label, the row above the delete button
        ((ViewGroup) rows.getChildAt(rows.indexOfChild(delete) - 1)).getChildAt(0).performClick();

        // Without rates, no currency dialog appears.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmptiedNameIsRefusedAndNothingIsWritten() throws Exception {
        EditSubscriptionActivity edit = edit(startMain(), "Netflix");
        String before = readUserFile("subscriptions.json");
        ((EditText) edit.findViewById(R.id.input_sub_name)).setText("");

        // Saving with an emptied name shows the empty_name toast and leaves the file exactly as
        // before.
        shadowOf(edit).clickMenuItem(R.id.action_add_item);

        assertEquals(edit.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        assertEquals(before, readUserFile("subscriptions.json"));
    }
}
