/*
 * Turns changes to the two security preferences into calls to onFingerprintChanged or
 * onPasscodeChanged with the new boolean value. Changes to any other key are ignored, and both
 * hooks do nothing unless a subclass overrides them.
 */
package com.garnodex.bobby.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnodex.bobby.R;

public class SecuritySettingSharedPreferenceChangeListener implements
  SharedPreferences.OnSharedPreferenceChangeListener {

    private String mFingerprintKey;
    private String mPasscodeKey;

    /**
     * The key strings are read from resources once, so each change needs only a string comparison.
     */
    SecuritySettingSharedPreferenceChangeListener(Context context) {
        mFingerprintKey = context.getString(R.string.security_fingerprint_key);
        mPasscodeKey = context.getString(R.string.security_passcode_key);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        Boolean value = prefs.getBoolean(key, false);

        if (key.equals(mFingerprintKey)) {
            onFingerprintChanged(value);
        } else if (key.equals(mPasscodeKey)) {
            onPasscodeChanged(value);
        }
    }

    public void onPasscodeChanged(Boolean value) {
    }

    public void onFingerprintChanged(Boolean value) {
    }
}
