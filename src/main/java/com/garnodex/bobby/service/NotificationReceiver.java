/*
 * Shows billing-reminder notifications when an alarm broadcast arrives and schedules the next
 * alarm for the same subscription. setNotification() puts the subscription and its ID into a
 * bundle on a broadcast PendingIntent and sets an exact wake-up alarm for noon. onReceive()
 * unpacks that bundle, builds the message, posts the notification, asks ReminderHelper for the
 * following reminder day and, if one comes back, calls setNotification() again, which forms a
 * chain of alarms. When no subscription arrives, a generic reminder is posted instead.
 * cancelNotification() stops a pending alarm by matching its request code.
 */
package com.garnodex.bobby.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.view.activities.MainActivity;

import java.util.Calendar;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * setNotification() writes the bundle under these keys and onReceive() reads it back with
     * them, so both sides must use the same strings.
     */
    private static final String KEY_BUNDLE = "BUNDLE";
    private static final String KEY_NOTIFICATION_ID = "NOTIFICATION_ID";
    private static final String KEY_SUBSCRIPTION = "SUBSCRIPTION";

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            Bundle bundle = intent.getBundleExtra(KEY_BUNDLE);

            Subscription subscription = null;
            // Stays 0 when the bundle is missing, and 0 is also the ID under which the generic
            // reminder is posted.
            int notificationID = 0;

            if (bundle != null) {
                notificationID = bundle.getInt(KEY_NOTIFICATION_ID, 0);
                subscription = bundle.getParcelable(KEY_SUBSCRIPTION);
            }

            // One channel per notification ID, e.g. ID 1231120000 gives my_channel_1231120000;
            // creating a channel that already exists does not reset the user's settings for it.
            String channelID = "my_channel_" + notificationID;

            // The subscription was passed along with the alarm
            if (subscription != null) {

                ReminderHelper reminderHelper = new ReminderHelper();

                // Derives the period text from the first billing date and the interval; a result
                // of -1 leaves the text empty.
                subscription.setNextBillingInPeriod(
                        reminderHelper.calculateReminderDays(subscription.getFirstBillingDate(),
                                subscription.getBillingInterval()));

                String message;
                Notification notification;

                double billingRate = subscription.getBillingRate();

                // -1 marks a rate that could not be determined, and it is shown as 0.
                if (billingRate == -1) {
                    billingRate = 0;
                }

                // The rate is joined in as a double, so 10 shows as 10.0 and 9.99 as 9.99. A null
                // currency throws here, and the outer catch then swallows it, so no notification
                // appears.
                message = subscription.getName() + " (" + subscription.getCurrencyCode().getSymbol() +
                        billingRate + ")" + " " + context.getString(R.string.notification_text) + " "
                        + subscription.getNextBillingInPeriod();

                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent intentTap = new Intent(context, MainActivity.class);

                // The subscription ID is the request code, and FLAG_CANCEL_CURRENT cancels any
                // earlier tap intent with the same code before making a new one.
                PendingIntent pendingIntentTap = PendingIntent.getActivity(context, notificationID,
                        intentTap, PendingIntent.FLAG_CANCEL_CURRENT);

                // From Android O the channel's importance decides sound and priority, so only the
                // older branch sets priority, defaults and sound on the builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(channelID, "Bobby Channel",
                            NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(channel);
                    notification = new Notification.Builder(context)
                            .setContentTitle(context.getString(R.string.notification_reminder))
                            .setContentText(message)
                            .setContentIntent(pendingIntentTap)
                            .setAutoCancel(true)
                            .setColor(context.getColor(R.color.colorTertiary))
                            .setSmallIcon(R.drawable.ic_stat_bobby)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setChannelId(channelID)
                            .build();
                } else {
                    notification = new Notification.Builder(context)
                            .setContentTitle("Bobby")
                            .setContentText(message)
                            .setContentIntent(pendingIntentTap)
                            .setAutoCancel(true)
                            .setColor(context.getColor(R.color.colorTertiary))
                            .setSmallIcon(R.drawable.ic_stat_bobby)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setPriority(Notification.PRIORITY_MAX)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setSound(alarmSound)
                            .build();

                }

                // display notification
                notificationManager.notify(notificationID, notification);

                // The next reminder is counted from the current moment; a null result ends the
                // chain, and no further alarm is set.
                Calendar calendar = reminderHelper.calculateNextReminderNotificationDay(Calendar.getInstance(), subscription.getBillingInterval(), subscription.getDuration());

                if (calendar != null) {
                    setNotification(context, subscription, calendar);
                }
            }
            // No subscription available: show a generic reminder
            else {
                Intent intentTap = new Intent(context, MainActivity.class);

                PendingIntent pendingIntentTap = PendingIntent.getActivity(context, 0,
                        intentTap, PendingIntent.FLAG_CANCEL_CURRENT);

                Notification.Builder builder = new Notification.Builder(context)
                        .setContentTitle(context.getString(R.string.notification_reminder))
                        .setContentText("You have a subscription to bill today")
                        .setContentIntent(pendingIntentTap)
                        .setAutoCancel(true)
                        .setColor(context.getColor(R.color.colorTertiary))
                        .setSmallIcon(R.drawable.ic_stat_bobby)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setPriority(Notification.PRIORITY_MAX)
                        .setDefaults(Notification.DEFAULT_ALL);
                // From Android O the notification needs a channel here too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.createNotificationChannel(new NotificationChannel(channelID,
                            "Bobby Channel", NotificationManager.IMPORTANCE_HIGH));
                    builder.setChannelId(channelID);
                }
                Notification notification = builder.build();

                // Always posted under ID 0, so each generic reminder replaces the one shown before
                // it.
                notificationManager.notify(0, notification);
            }
        } catch (Exception e) {
            // Any failure in onReceive is only logged, so the broadcast completes without a
            // notification or a rescheduled alarm.
            Log.d(EventBus.TAG, "onReceive: Notification failed to set");
        }
    }

    /**
     * This method sets a notification alarm for NotificationReceiver to send a notification.
     *
     * @param subscription that will be passed to NotificationReceiver to allow it to construct the notification
     * @param calendar     that indicates the date at which the alarm will go off
     */
    public void setNotification(Context context, Subscription subscription, Calendar calendar) {
        Intent intent = new Intent(context, NotificationReceiver.class);

        Bundle bundle = new Bundle();
        // The subscription ID serves both as the notification ID read back in onReceive() and as
        // the PendingIntent request code, so each subscription has one pending alarm.
        bundle.putInt(KEY_NOTIFICATION_ID, subscription.getSubscriptionID());
        bundle.putParcelable(KEY_SUBSCRIPTION, subscription);
        intent.putExtra(KEY_BUNDLE, bundle);

        // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this request code but replaces
        // its extras, so rescheduling carries the latest subscription data.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, subscription.getSubscriptionID(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Set Alarm 12PM
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        // Clearing minutes, seconds and milliseconds fixes the alarm at exactly 12:00:00.000 on
        // the calendar's day.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // RTC_WAKEUP fires at wall-clock time and wakes the device; requireNonNull throws if the
        // system returns no alarm service.
        Objects.requireNonNull((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    /**
     * Cancels the alarm that was set with the given request code.
     */
    public void cancelNotification(Context context, int requestCode) {
        // PendingIntent matching ignores extras, so a bare intent for this receiver with the same
        // request code finds the alarm set by setNotification(). With flags 0 a new PendingIntent
        // is created if none exists, and cancelling it then has no effect.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, NotificationReceiver.class), 0);
        Objects.requireNonNull((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
    }
}
