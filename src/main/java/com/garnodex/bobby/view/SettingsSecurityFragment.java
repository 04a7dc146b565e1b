/*
 * Shows the security settings: a row to change the passcode and a fingerprint switch. The
 * fingerprint switch is disabled and forced off when the device has no fingerprint hardware or no
 * enrolled fingerprint. A preference-change listener is active only between onResume and onPause.
 * It opens the passcode entry screen when the passcode setting turns on and clears the stored
 * passcode when it turns off.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.ajalt.reprint.core.Reprint;
import com.garnodex.bobby.R;
import com.garnodex.bobby.helper.FragmentHelper;
import com.garnodex.bobby.helper.PasscodeHelper;
import com.garnodex.bobby.helper.ThemeHelper;

import java.util.Objects;

public class SettingsSecurityFragment extends PreferenceFragment {

    private SecuritySettingSharedPreferenceChangeListener listener;

    public static Fragment newInstance() {
        return new SettingsSecurityFragment();
    }

    /**
     * Opens SettingsSecurityPasscodeFragment through the shared FragmentHelper and adds it to the
     * back stack, so a saved passcode can pop back to this screen.
     */
    private void showPasscodeEditScreen() {
        FragmentHelper.showFragment(getActivity(),
                SettingsSecurityPasscodeFragment.newInstance(),
                "transaction_to_Passcode_Fragment",
            getString(R.string.title_set_passcode), true);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.security_preferences);

        findPreference(getString(R.string.security_change_passcode_key)).
                setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                showPasscodeEditScreen();
                return true;
            }
        });

        // Fingerprint unlock requires both the sensor and at least one registered fingerprint. If
        // either is missing, the setting cannot be used.
        boolean isFingerprintAvailable =
                Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered();

        String fingerprintSetting = getString(R.string.security_fingerprint_key);
        Preference fingerprintPreference = findPreference(fingerprintSetting);

        if (!isFingerprintAvailable) {
            fingerprintPreference.setEnabled(false);
            // Writes false as well as disabling the row, so a value saved earlier as true cannot
            // stay in effect once no fingerprint is available.
            fingerprintPreference.getEditor().putBoolean(fingerprintSetting, false).apply();
            fingerprintPreference.setSummary(R.string.fingerprint_error_hw_not_available);
        }

        // Created once per fragment instance, and the same object is registered and unregistered
        // on each resume and pause.
        listener = new SecuritySettingSharedPreferenceChangeListener(getContext()) {
            @Override
            public void onPasscodeChanged(Boolean changePasscode) {
                if (changePasscode) {
                    showPasscodeEditScreen();
                } else {
                    PasscodeHelper.clearPasscode(SettingsSecurityFragment.this.getContext());
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while the screen is visible, so preference writes made on other screens
        // do not reach this listener.
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(listener);

        // Sets the title on every resume, including when the passcode screen is popped.
        FragmentHelper.setActionBarTitle(getActivity(), getString(R.string.title_passcode));
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = Objects.requireNonNull(
                super.onCreateView(inflater, container, savedInstanceState));
        // Theme index 1 gets the dark primary colour as background, and every other index gets the
        // regular primary colour.
        if (ThemeHelper.getThemeIndex(getContext()) == 1) {
            view.setBackgroundColor(
                    getResources().getColor(R.color.darkThemeColorPrimary, null));
        } else {
            view.setBackgroundColor(
                    getResources().getColor(R.color.colorPrimary, null));
        }
        return view;
    }
}
