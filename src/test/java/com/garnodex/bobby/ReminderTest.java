/*
 * Robolectric tests of reminder alarms, driven through the add and edit screens. The first test
 * saves a new Netflix subscription with a first bill and a remind-me choice. It checks the alarm
 * time and that the alarm's request code is the stored subscription id, then fires the saved
 * intent into NotificationReceiver by hand to check the notification and the re-armed alarm. The
 * second test sets an alarm for a stored subscription, saves it with the first remind-me choice
 * and expects no alarm left.
 */
package com.garnodex.bobby;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.service.NotificationReceiver;
import com.garnodex.bobby.view.activities.AddSubscriptionActivity;
import com.garnodex.bobby.view.activities.EditSubscriptionActivity;
import com.garnodex.bobby.view.activities.MainActivity;
import com.garnodex.bobby.view.activities.NewSubscriptionActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static com.garnodex.bobby.AddFromCatalogueTest.follow;
import static com.garnodex.bobby.AddFromCatalogueTest.pick;
import static com.garnodex.bobby.AddFromCatalogueTest.row;
import static com.garnodex.bobby.AddFromCatalogueTest.tab;
import static com.garnodex.bobby.AppFixture.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Before
    public void setUp() {
        runBackgroundWorkInline();
        prefs().edit().putString("PREFS_DEFAULD_CURRENCY", "EUR €").apply();
    }

    /**
     * Moves by days and then by the extra field before setting the time to 12:00:00.000, so the
     * result is exact to the millisecond for comparison with alarm times.
     */
    private static Calendar noonIn(int days, int field, int amount) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        day.add(field, amount);
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    @Test
    public void aSubscriptionSavedWithAReminderSetsItsAlarmAndTheAlarmNotifiesAndSetsTheNextOne() throws Exception {
        AddSubscriptionActivity add = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        idle();
        row(tab(add, 0), "Netflix").performClick();
        NewSubscriptionActivity form = follow(add, NewSubscriptionActivity.class);
        ((EditText) form.findViewById(R.id.input_sub_amount)).setText("12");
        form.findViewById(R.id.row_first_bill).performClick();
        // The first bill is set to noon five days from now through the form's date picker dialog
        // and its positive button.
        Calendar firstBill = noonIn(5, Calendar.DAY_OF_MONTH, 0);
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(firstBill.get(Calendar.YEAR), firstBill.get(Calendar.MONTH), firstBill.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.row_remind_me).performClick();
        // Picks the remind-me choice from the dialog; with a bill five days out, the alarm is
        // expected one day earlier, at noon in four days.
        pick(2, 1);
        shadowOf(form).clickMenuItem(R.id.action_add_item);
        follow(form, MainActivity.class);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(noonIn(4, Calendar.DAY_OF_MONTH, 0).getTimeInMillis(), alarm.getTriggerAtMs());
        int stored = new JSONObject(readUserFile("subscriptions.json")).getJSONArray("subscriptions").getJSONObject(0).getInt("id");
        // The pending intent's request code must equal the id written to subscriptions.json, which
        // ties each alarm to one subscription.
        assertEquals(stored, shadowOf(alarm.operation).getRequestCode());

        // The alarm fires in a later second than the save, and re-arms under the stored id.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        // The sleep above waits until the next whole second before the receiver runs.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new NotificationReceiver().onReceive(app(), fired);

        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification is posted, with the name, amount and days left to the bill in
        // its text.
        assertEquals(1, posted.size());
        assertEquals("Subscription reminder", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Netflix (€12.0) is billed in 4 days", shadowOf(posted.get(0)).getContentText());
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        // After notifying, the receiver sets the next alarm, expected at noon one month from
        // today, with the same request code.
        assertEquals(noonIn(0, Calendar.MONTH, 1).getTimeInMillis(), next.getTriggerAtMs());
        assertEquals(stored, shadowOf(next.operation).getRequestCode());
    }

    @Test
    public void anEditedSubscriptionSavedWithNeverHasItsAlarmCancelled() throws Exception {
        storeNetflixAndSpotify();
        EditSubscriptionActivity edit = EditAndDeleteTest.edit(startMain(), "Netflix");
        Subscription netflix = edit.getIntent().getParcelableExtra("EXTRA_SUBSCRIPTION_DATA");
        // An alarm is set for the stored Netflix subscription first, so the save below has one to
        // cancel.
        new NotificationReceiver().setNotification(app(), netflix, noonIn(3, Calendar.DAY_OF_MONTH, 0));

        edit.findViewById(R.id.row_remind_me).performClick();
        // Choice 0 in the remind-me dialog is the never option.
        pick(0);
        shadowOf(edit).clickMenuItem(R.id.action_add_item);
        follow(edit, MainActivity.class);

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Saving with never leaves no scheduled alarm at all.
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }
}
