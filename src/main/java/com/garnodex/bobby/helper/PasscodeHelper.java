/*
 * Stores, checks and removes the lock-screen passcode under a single key of the default shared
 * preferences. Every method reads that store afresh, so a change made by storePasscode or
 * clearPasscode shows in the next hasPasscode or verifyPasscode call.
 */
package com.garnodex.bobby.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Keeps the passcode of the lock screen in the app's preferences.
 */
public class PasscodeHelper {

    private static final String PREFS_PASSCODE = "PREFS_PASSCODE";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void storePasscode(Context context, String passcode) {
        preferences(context).edit().putString(PREFS_PASSCODE, passcode).apply();
    }

    /**
     * Returns false whenever no passcode is stored, whatever is typed. Otherwise it needs an
     * exact, case-sensitive match with the stored text, and the typed passcode must not be null.
     */
    public static boolean verifyPasscode(Context context, String passcode) {
        return hasPasscode(context) && passcode.equals(preferences(context).getString(PREFS_PASSCODE, null));
    }

    public static boolean hasPasscode(Context context) {
        return preferences(context).contains(PREFS_PASSCODE);
    }

    public static void clearPasscode(Context context) {
        // After removal, hasPasscode is false, so verifyPasscode refuses every input.
        preferences(context).edit().remove(PREFS_PASSCODE).apply();
    }
}
