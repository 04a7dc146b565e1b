package com.garnodex.bobby.helper;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class SharedPreferencesHelper {

    /**
     * The provider ids of the user's subscriptions, as the main list stores them under
     * SUBSCRIPTIONS_ADDED in the form "[netflix, spotify]".
     */
    public ArrayList<String> getProviders(Context context) throws JSONException {
        // A missing key reads as "[]", an empty list; text that does not parse throws
        // JSONException to the caller.
        JSONArray stored = new JSONArray(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("SUBSCRIPTIONS_ADDED", "[]"));
        ArrayList<String> providers = new ArrayList<>();
        for (int i = 0; i < stored.length(); i++) {
            // getString turns non-string elements into their text.
            providers.add(stored.getString(i));
        }
        return providers;
    }
}
