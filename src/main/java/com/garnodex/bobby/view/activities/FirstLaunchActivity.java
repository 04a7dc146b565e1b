/*
 * Shows the welcome screen; its button records first use, stores theme "0", opens MainActivity and
 * finishes this activity so back does not return to it.
 */
package com.garnodex.bobby.view.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnodex.bobby.R;

public class FirstLaunchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_first_launch);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        TextView textTitle = findViewById(R.id.title_first_screen);
        textTitle.setText(R.string.welcome_title);

        Button btnNext = findViewById(R.id.lets_go);
        btnNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("PREFS_FIRST_APP_USE", true);
                        // The theme id is saved as a string, not an int.
                        editor.putString("PREFS_THEME_ID", "0");  // Saving string
                        // apply writes to disk in the background, but the in-memory values are
                        // visible at once to the activity started next.
                        editor.apply();

                        startActivity(new Intent(FirstLaunchActivity.this, MainActivity.class));
                        FirstLaunchActivity.this.finish();
                    }
                }
        );
    }
}
