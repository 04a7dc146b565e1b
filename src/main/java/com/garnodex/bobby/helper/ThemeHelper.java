/*
 * Reads the theme index from the default shared preferences under PREFS_THEME_ID, returning 0 when
 * the key is absent.
 */
package com.garnodex.bobby.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ThemeHelper {

    public ThemeHelper() { }

    public static Integer getThemeIndex(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        try{
            return preferences.getInt("PREFS_THEME_ID", 0);
        }catch (ClassCastException e){
            // If the key holds a String, getInt throws ClassCastException; "light" or "0" then map
            // to 0, "dark" or "1" map to 1, and any other value throws.
            String theme = preferences.getString("PREFS_THEME_ID","0");

            if (theme.toLowerCase().equals("light") || theme.equals("0")) return 0;
            else if (theme.toLowerCase().equals("dark") || theme.equals("1")) return 1;
            else throw new RuntimeException("ThemeHelper::getThemeIndex got unexpected value");
        }
    }

}
