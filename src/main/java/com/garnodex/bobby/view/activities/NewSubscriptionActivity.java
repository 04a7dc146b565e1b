package com.garnodex.bobby.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel;

/**
 * The form for a new subscription of the provider passed as EXTRA_PROVIDER_DATA. Saving returns
 * to the main screen with the new subscription.
 */
public class NewSubscriptionActivity extends AppCompatActivity
        implements NewSubscriptionActivityViewModel.FinishActivityListener {

    /**
     * Also serves as the loader callbacks for the currency rows. It is set in onCreate, so onStart
     * can pass it to initLoader.
     */
    protected NewSubscriptionActivityViewModel viewModel;
    /** The colour the action bar and its icons are chosen for. */
    protected int barColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNewSubscriptionBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_new_subscription);
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        viewModel = createViewModel(binding, imm, getSupportActionBar());
    }

    /** Builds the view model for the provider and colours the action bar with it. */
    protected NewSubscriptionActivityViewModel createViewModel(ActivityNewSubscriptionBinding binding,
                                                              InputMethodManager imm, ActionBar actionBar) {
        // The intent must carry EXTRA_PROVIDER_DATA; without it provider is null and the next line
        // throws.
        Provider provider = getIntent().getParcelableExtra("EXTRA_PROVIDER_DATA");
        // Set before the options menu is built, because onCreateOptionsMenu picks the icon set
        // from it.
        barColor = provider.getColor();
        actionBar.setTitle(provider.getName());
        ActionAndStatusBarHelper.setTopBarEditScreen(actionBar, barColor, getWindow());
        return new NewSubscriptionActivityViewModel(this, binding, imm, binding.getRoot(), this, provider);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model keeps the currency rows for the currency picker.
        getLoaderManager().initLoader(0, null, viewModel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Light icons on a dark bar, dark icons on a light one.
        if (ConversionHelper.isColorDark(barColor)) {
            getMenuInflater().inflate(R.menu.menu_edit_subscription, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_edit_subscription_dark, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_item) {
            viewModel.saveNewSubscription();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back, so the form closes without saving and no new main screen is started.
        onBackPressed();
        return true;
    }

    @Override
    public void finishActivity(Subscription newSub) {
        // Opens a new main screen carrying the saved subscription, then finishes the form so back
        // does not return to it.
        Intent myIntent = new Intent(this, MainActivity.class);
        myIntent.putExtra("NEW_SUB_NOTIFICATION", newSub);
        startActivity(myIntent);
        finish();
    }
}
