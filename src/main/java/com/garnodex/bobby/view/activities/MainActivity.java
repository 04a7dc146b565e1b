package com.garnodex.bobby.view.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.ActivityMainBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.view.base.ProtectedActivity;

/**
 * The main screen: a toolbar over content_main, which the app's screens are shown in.
 */
public class MainActivity extends ProtectedActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);
        ActionAndStatusBarHelper.changeActionbarAndSatusbarThemeStyle(this, getSupportActionBar(), getWindow());
    }
}
