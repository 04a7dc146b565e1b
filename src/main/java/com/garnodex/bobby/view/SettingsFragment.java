/*
 * Builds the app's main settings screen from a preference XML and acts as the hub for its
 * sub-screens. onCreate loads the preferences, requires the host activity to implement
 * RestorePurchasesListener, and watches the back stack so the title comes back when the user
 * returns. onCreateView wires each row either to showFragment, which swaps a sub-screen into the
 * shared content container, or to an outside intent such as the feedback mail, the store page or
 * the privacy page. setSummaries turns the integer and string values saved in the default
 * SharedPreferences into row summaries, and it runs on every view creation so changes made on
 * sub-screens appear after returning.
 */
package com.garnodex.bobby.view;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;

import java.util.Objects;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Host activity cast to the callback interface in onCreate. The restore-upgrades row only
     * forwards its click here and does no billing work itself.
     */
    private RestorePurchasesListener listener;
    /**
     * Kept in a field so that onDestroy can remove the exact instance that onCreate registered.
     * Otherwise the FragmentManager would keep calling into a destroyed fragment.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public static Fragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Must be implemented by the host activity. onCreate throws a RuntimeException if it is not.
     */
    public interface RestorePurchasesListener {
        void restorePurchasesFromFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setSummaries and onClickPreferenceRow, because both look rows up by key
        // with findPreference.
        addPreferencesFromResource(R.xml.preferences);

        // The cast means the host must be an AppCompatActivity, or a ClassCastException is thrown
        // here.
        ActionBar actionBar =
            ((AppCompatActivity) getActivity()).getSupportActionBar();
        ActionAndStatusBarHelper.setCustomBackButton(
            getContext(), actionBar, getResources());

        setSummaries();

        // Fails fast at creation, so a host without the callback cannot reach the point where the
        // restore row dereferences listener.
        if (getContext() instanceof RestorePurchasesListener) {
            listener = (RestorePurchasesListener) getContext();
        } else {
            throw new RuntimeException(getContext().toString()
                    + " must implement RestorePurchasesListener");
        }

        // Once the back stack is empty again, restore this fragment's title. The listener is
        // removed again in onDestroy.
        getFragmentManager().addOnBackStackChangedListener(
            backStackListener = new FragmentManager.OnBackStackChangedListener() {
                public void onBackStackChanged() {
                    if (getFragmentManager().getBackStackEntryCount() == 0) {
                        setActionBarTitle(getString(R.string.settings_title));
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, while getFragmentManager still returns the manager
        // the listener was added to.
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDestroy();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // When a sub-screen replaces this fragment and is later popped, this view is destroyed and
        // rebuilt, so this method runs again on each return.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sets an opaque white background, presumably so the screen does not show through while
        // replace transitions animate in the shared container.
        Objects.requireNonNull(view).setBackgroundColor(Color.parseColor("#ffffff"));
        // Listeners are attached to the preferences on every view creation. Setting a listener
        // again replaces the previous one rather than adding another.
        onClickPreferenceRow();
        // Refreshes the summaries here as well as in onCreate, so values changed on a sub-screen
        // appear once the user comes back.
        setSummaries();
        return view;
    }

    private void setSummaries() {
        SharedPreferences mPrefs =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        // The currency row shows the stored string verbatim. When nothing has been saved yet, it
        // falls back to the "none" label.
        String name =  mPrefs.getString("PREFS_DEFAULD_CURRENCY",
                getResources().getString(R.string.sort_none));
        Preference pref_currency = findPreference(getResources().getString(R.string.key_currency));
        pref_currency.setSummary(name);

        // The sort id is the row position chosen in SettingsSubsSortFragment. For example, tapping
        // its third row stores 2, and the switch below maps 2 to the A-Z label. A value of 0, or
        // any value outside 1 to 4, shows "none".
        int val = mPrefs.getInt("PREFS_SORTING_ID", 0);
        Preference pref_sorting = findPreference(getResources().getString(R.string.key_sorting));

        switch (val) {
            case 1:
                pref_sorting.setSummary(getResources().getString(R.string.sort_latest));
                break;
            case 2:
                pref_sorting.setSummary(getResources().getString(R.string.sort_a_z));
                break;
            case 3:
                pref_sorting.setSummary(getResources().getString(R.string.sort_color));
                break;
            case 4:
                pref_sorting.setSummary(getResources().getString(R.string.sort_payment_Date));
                break;
            default:
                pref_sorting.setSummary(getResources().getString(R.string.sort_none));
                break;
        }

        // Maps the stored bottom-bar mode to a label: 1 is remaining, 2 is total, and 0 or any
        // other value falls through to average.
        int expensesID = mPrefs.getInt("PREFS_EXPENSES_ID", 0);
        Preference pref_view_total =
                findPreference(getResources().getString(R.string.key_view_total));

        switch (expensesID) {
            case 1:
                pref_view_total.setSummary(R.string.main_bottom_remaining);
                break;
            case 2:
                pref_view_total.setSummary(R.string.main_bottom_total);
                break;
            default:
                pref_view_total.setSummary(R.string.main_bottom_average);
                break;
        }
    }

    /**
     * Connects each settings row to its action. Most rows open a sub-screen through showFragment
     * with its own back-stack tag, and the rest start external intents or delegate to the host.
     */
    private void onClickPreferenceRow() {
        Preference pref_passcode = findPreference(getString(R.string.key_passcode));
        pref_passcode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Every call passes true for addToBackStack, so Back pops to this list and the
                // back-stack listener restores the settings title.
                showFragment(SettingsSecurityFragment.newInstance(),
                    "transaction_to_Settings_security_Fragment",
                    getString(R.string.title_passcode),
                    true);
                return true;
            }
        });


        Preference pref_currency = findPreference(getString(R.string.key_currency));
        pref_currency.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showFragment(SettingsCurrenciesFragment.newInstance(),
                        "transaction_to_Settings_Currency_Fragment",
                    getString(R.string.title_currency),
                    true);
                return true;
            }
        });

        Preference pref_sorting = findPreference(getString(R.string.key_sorting));
        pref_sorting.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showFragment(SettingsSubsSortFragment.newInstance(),
                    "transaction_to_Settings_SubsSort_Fragment",
                    getString(R.string.title_sorting),
                    true);
                return true;
            }
        });

        Preference pref_view_total = findPreference(getString(R.string.key_view_total));
        pref_view_total.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // This row reuses the sorting screen's tag.
                showFragment(SettingsViewTotalFragment.newInstance(),
                    "transaction_to_Settings_SubsSort_Fragment",
                    getString(R.string.title_view_total), true);
                return true;
            }
        });

        Preference pref_theme = findPreference(getString(R.string.key_theme));
        // Uses a change listener rather than a click listener, so this code runs only when a new
        // theme value is picked.
        pref_theme.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Activity activity = getActivity();
                // Finishes the activity and restarts it with its own intent so the new theme is
                // applied. The fade pair replaces the default close animation.
                activity.finish();
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                startActivity(activity.getIntent());

                // Returning true lets the preference framework store the new value, which the
                // restarted activity then reads.
                return true;
            }
        });

        Preference pref_upgrades = findPreference(getString(R.string.key_upgrades));
        pref_upgrades.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showFragment(SettingsUpgradesFragment.newInstance(),
                    "transaction_to_Settings_upgrades_Fragment",
                    getString(R.string.title_upgrades),
                    true);
                return true;
            }
        });

        Preference pref_upgrades_restore = findPreference(getString(R.string.key_upgrades_restore));
        pref_upgrades_restore.setOnPreferenceClickListener(
            new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Purchase restoration is left entirely to the host activity.
                    listener.restorePurchasesFromFragment();
                    return true;
                }
            });

        Preference pref_feedback = findPreference(getString(R.string.key_feedback));
        pref_feedback.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                sendFeedback();
                return true;
            }
        });

        Preference pref_about = findPreference(getString(R.string.key_about));
        pref_about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showFragment(SettingsAboutFragment.newInstance(),
                    "transaction_to_Settings_about_Fragment",
                    getString(R.string.title_about),
                    true);
                return true;
            }
        });

        Preference pref_rate_app = findPreference(getString(R.string.key_rate_app));
        pref_rate_app.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                rateApplicationLink();
                return true;
            }
        });

        Preference pref_sync = findPreference(getString(R.string.key_sync));

        PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("PREFS_IS_UNLIMITED", false);
        pref_sync.setOnPreferenceClickListener(
            new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    showFragment(SettingsSyncFragment.newInstance(),
                        "transaction_to_Settings_sync_Fragment",
                        getString(R.string.sync_title),
                        true);
                    return true;
                }
            }
        );

        Preference pref_privacy_policy =
            findPreference(getString(R.string.privacy_policy_key));
        pref_privacy_policy.setOnPreferenceClickListener(
            new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app-policy.example/privacy_policy.html")));
                    return true;
                }
            });

        Preference pref_version = findPreference(getString(R.string.title_version));
        pref_version.setSummary("0.9.9.7");
    }

    private void rateApplicationLink() {
        // Opens the store listing with a plain ACTION_VIEW intent, without a chooser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri
            .parse("https://play.google.com/store/apps/details?id=com.garnodex.bobby")));
    }

    private void sendFeedback() {
        // Builds an ACTION_SEND intent whose body lists the device model, manufacturer, brand,
        // SDK, release and product. This lets the person reading the feedback see the user's
        // device without asking for it.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"feedback@support.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Bobby Android");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "System info: "
                + "\n MODEL: " + Build.MODEL + "\n MANUFACTURE: "
                + Build.MANUFACTURER + "\n BRAND: " + Build.BRAND
                + "\n DEVICE: " + Build.DEVICE + "\n SDK  " + Build.VERSION.SDK
                + "\n VERSION CODE: " + Build.VERSION.RELEASE + "\n BASE OS: "
                + Build.VERSION.BASE_OS + "\n PRODUCT: " + Build.PRODUCT
                + "\n \n --" + "\n ");
        try {
            // With the chooser the user picks the app to send with. If no activity can handle the
            // intent, the exception becomes a short toast instead of a crash.
            startActivity(Intent.createChooser(emailIntent,
                    getResources().getString(R.string.sendmail)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getContext(),
                    "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces whatever occupies R.id.content_main in the host activity with the given fragment
     * under the given tag, optionally adding it to the back stack under that same tag.
     */
    private void showFragment(
            Fragment fragment, String tag, String title, boolean addToBackStack) {
        FragmentTransaction transaction =
                getFragmentManager().beginTransaction();

        // The enter animation is slide_up and the pop-exit animation is slide_down. Exit and
        // pop-enter get 0, so this list gets no animation of its own.
        transaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.replace(R.id.content_main, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // The title is set before commit, and commit runs asynchronously, so the bar already shows
        // the sub-screen's title when the transaction is carried out.
        setActionBarTitle(title);
        transaction.commit();
    }

    private void setActionBarTitle(String title) {
        // The null check lets the method do nothing on hosts without a support action bar. When a
        // bar exists, the helper also restyles it and the status bar each time.
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
            ActionAndStatusBarHelper.setTopBarRegularScreen(getContext(), bar, 2, true);
            ActionAndStatusBarHelper.setStatusbarRegularScreen(getContext(), getActivity().getWindow());
        }

    }
}
