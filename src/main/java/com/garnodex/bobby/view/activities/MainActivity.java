package com.garnodex.bobby.view.activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.garnodex.bobby.R;
import com.garnodex.bobby.adapter.SubscriptionAdapter;
import com.garnodex.bobby.databinding.ActivityMainBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.FragmentHelper;
import com.garnodex.bobby.helper.ReminderHelper;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.service.NotificationReceiver;
import com.garnodex.bobby.view.SettingsFragment;
import com.garnodex.bobby.view.SettingsUpgradesFragment;
import com.garnodex.bobby.view.SettingsUpgradesUnlimitedFragment;
import com.garnodex.bobby.view.SubscriptionsFragment;
import com.garnodex.bobby.view.base.ProtectedActivity;

import java.util.Calendar;

import standin.Billing;

/**
 * The main screen: a toolbar over content_main, which shows the subscriptions list and the
 * screens opened from it.
 */
public class MainActivity extends ProtectedActivity implements SubscriptionAdapter.SubscriptionEntryListener,
        SettingsFragment.RestorePurchasesListener, SettingsUpgradesFragment.PurchaseUnlimited,
        SettingsUpgradesUnlimitedFragment.PurchaseUnlimited {

    /**
     * The billing product id of the unlimited pack; purchase and restore use the same one.
     */
    private static final String PRODUCT_UNLIMITED = "unlimited_subscriptions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Before styleListBar, which calls getSupportActionBar and would get null without a bar
        // set.
        setSupportActionBar(binding.toolbar);
        styleListBar();
        // The lock screen restyles the bar; once it is popped off the list, the list's bar returns.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs on every back stack change, pushes included; only the list gets its bar
                // back.
                if (getFragmentManager().findFragmentById(R.id.content_main) instanceof SubscriptionsFragment) {
                    styleListBar();
                }
            }
        });

        // Only on a fresh start: after a rotation the fragment manager restores content_main
        // itself, and the reminder and lock screen would run a second time.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.content_main, SubscriptionsFragment.newInstance())
                    .commit();
            // The extra is absent on a normal start; remindOf takes null as nothing to do.
            remindOf((Subscription) getIntent().getParcelableExtra("NEW_SUB_NOTIFICATION"));
            // Started from the splash screen: the lock screen covers the app when a passcode is set.
            if (getIntent().getBooleanExtra("locked", false)) {
                showLockscreen();
            }
        }
    }

    /** The list's bar: the app's title, no arrow, flat, in the theme's colours. */
    private void styleListBar() {
        ActionBar bar = getSupportActionBar();
        bar.setTitle(getTitle());
        bar.setDisplayHomeAsUpEnabled(false);
        bar.setElevation(0);
        ActionAndStatusBarHelper.changeActionbarAndStatusbarThemeStyle(this, bar, getWindow());
    }

    /** Sets the alarm for the reminder of a subscription just saved, or cancels it when it asks for none. */
    private void remindOf(Subscription saved) {
        if (saved == null) {
            return;
        }
        if (!saved.getBillingReminderDateComponents().shouldRemind()) {
            // Cancelled by subscription id, so an alarm set while it did remind goes away.
            new NotificationReceiver().cancelNotification(this, saved.getSubscriptionID());
            return;
        }
        Calendar day = new ReminderHelper().calculateNextReminderDay(saved.getFirstBillingDate(),
                saved.getBillingInterval(), saved.getDuration(), saved.getBillingReminderDateComponents());
        // A null day sets no alarm.
        if (day != null) {
            new NotificationReceiver().setNotification(this, saved, day);
        }
    }

    @Override
    public void onSubscriptionClicked(Subscription s) {
        Intent intent = new Intent(this, EditSubscriptionActivity.class);
        // Passed as a Parcelable, so the editor works on its own copy.
        intent.putExtra("EXTRA_SUBSCRIPTION_DATA", s);
        startActivity(intent);
    }

    /** The fab and the empty state's button. */
    public void openAddSubscription(View view) {
        startActivity(new Intent(this, AddSubscriptionActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // The settings screen is the base of its own sub-screens, so it is not on the back stack.
            FragmentHelper.showFragment(this, SettingsFragment.newInstance(), "transaction_to_Settings_Fragment",
                    getString(R.string.settings_title), false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The bar's arrow: back from a sub-screen, and from the settings screen to a fresh list. */
    @Override
    public boolean onSupportNavigateUp() {
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            onBackPressed();
        } else {
            // Settings was shown without a back stack entry, so the list comes back by restarting;
            // finish keeps back from returning here.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return true;
    }

    @Override
    public void openPurchaseUnlimited() {
        Billing.purchase(PRODUCT_UNLIMITED, new Billing.PurchaseListener() {
            @Override
            public void onPurchaseAnswered(boolean paid) {
                unlimitedAnswered(paid, R.string.purchase_failed);
            }
        });
    }

    @Override
    public void restorePurchasesFromFragment() {
        // Asks at once whether the product is already owned; an unowned one shows restore_nothing.
        unlimitedAnswered(Billing.isPurchased(PRODUCT_UNLIMITED), R.string.restore_nothing);
    }

    /** A paid answer unlocks the unlimited pack and redraws the screen shown, so it says so. */
    private void unlimitedAnswered(boolean paid, int unpaidMessage) {
        if (!paid) {
            Toast.makeText(this, unpaidMessage, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the redraw, so the remade view reads the new flag.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("PREFS_IS_UNLIMITED", true).apply();
        // Detached and attached in two transactions, so that its view is made again.
        Fragment shown = getFragmentManager().findFragmentById(R.id.content_main);
        // commitNow runs each transaction at once, so the detach is done before the attach starts.
        getFragmentManager().beginTransaction().detach(shown).commitNow();
        getFragmentManager().beginTransaction().attach(shown).commitNow();
    }
}
