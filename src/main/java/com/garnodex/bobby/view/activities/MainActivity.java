package com.garnodex.bobby.view.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.garnodex.bobby.R;
import com.garnodex.bobby.adapter.SubscriptionAdapter;
import com.garnodex.bobby.databinding.ActivityMainBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.service.NotificationReceiver;
import com.garnodex.bobby.view.SubscriptionsFragment;
import com.garnodex.bobby.view.base.ProtectedActivity;

import java.util.Calendar;

/**
 * The main screen: a toolbar over content_main, which shows the subscriptions list and the
 * screens opened from it.
 */
public class MainActivity extends ProtectedActivity implements SubscriptionAdapter.SubscriptiontryListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        ActionAndStatusBarHelper.changeActionbarAndSatusbarThemeStyle(this, getSupportActionBar(), getWindow());

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_main, SubscriptionsFragment.newInstance())
                    .commit();
            remindOf((Subscription) getIntent().getParcelableExtra("NEW_SUB_NOTIFICATION"));
        }
    }

    /** Sets the alarm for the reminder of a subscription just saved, if it asks for one. */
    private void remindOf(Subscription saved) {
        if (saved == null || !saved.getBillingReminderDateComponents().shouldRemind()) {
            return;
        }
        Calendar day = new ReminderHelper().calculateNextReminderDay(saved.getFirstBillingDate(),
                saved.getBillingInterval(), saved.getDuration(), saved.getBillingReminderDateComponents());
        if (day != null) {
            new NotificationReceiver().setNotification(this, saved, day);
        }
    }

    @Override
    public void onSubscriptionClicked(Subscription s) {
        Intent intent = new Intent(this, EditSubscriptionActivity.class);
        intent.putExtra("EXTRA_SUBSCRIPTION_DATA", s);
        startActivity(intent);
    }

    /** The fab and the empty state's button. */
    public void openAddSubscription(View view) {
        startActivity(new Intent(this, AddSubscriptionActivity.class));
    }
}
