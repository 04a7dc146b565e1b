/*
 * Edits an existing subscription received as a parcelable extra under "EXTRA_SUBSCRIPTION_DATA",
 * and goes straight to MainActivity when the intent has no extras. It titles and colours the
 * action bar from the subscription, binds the layout, and hands the binding, the keyboard service
 * and the subscription to EditSubscriptionActivityViewModel, which also serves as the loader
 * callbacks started in onStart. The activity implements three callback interfaces that the view
 * model declares: opening IconPickerActivity, whose answer comes back in onActivityResult under
 * request code 1; refreshing the bar and menu after a colour change; and finishing back to
 * MainActivity.
 */
package com.garnodex.bobby.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.ActivityEditSubscriptionBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ConversionHelper;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel;

import java.util.Objects;

public class EditSubscriptionActivity extends AppCompatActivity implements
        EditSubscriptionActivityViewModel.TaskIconPicker,
        EditSubscriptionActivityViewModel.TaskActionBarColor,
        EditSubscriptionActivityViewModel.FinishActivityListener {

    private ActionBar actionBar;
    private EditSubscriptionActivityViewModel viewModel;
    private Subscription sub = null;
    /**
     * Kept from onCreateOptionsMenu so openTaskActionBarColor can run the menu setup again; it is
     * null until the system first builds the menu.
     */
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            this.sub = extras.getParcelable("EXTRA_SUBSCRIPTION_DATA");
        } else {
            goToMainScreen();
            // Returning skips the bar and binding setup, so viewModel stays unset in this
            // finishing activity.
            return;
        }

        actionBar = getSupportActionBar();

        actionBar.setTitle(sub.getName());

        ActionAndStatusBarHelper.setTopBarEditScreen(actionBar, sub.getColor(), getWindow());

        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

        ActivityEditSubscriptionBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_edit_subscription);

        viewModel = new EditSubscriptionActivityViewModel(this, binding, imm, this, sub);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        this.menu = menu;

        // A dark subscription colour gets the dark dropdown arrow tinted with the primary colour
        // and the plain menu. A light colour gets the transparent arrow tinted dark-transparent
        // and the dark menu.
        if (ConversionHelper.isColorDark(sub.getColor())) {
            Drawable arrow = getResources().getDrawable(R.drawable.ic_dropdown_dark);
            arrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(arrow);
            getMenuInflater().inflate(R.menu.menu_edit_subscription, menu);
        } else {
            Drawable arrow = getResources().getDrawable(R.drawable.ic_dropdown_transparant);
            arrow.setColorFilter(getResources().getColor(R.color.colorFontDarkerBlackTransparant), PorterDuff.Mode.SRC_ATOP);
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(arrow);
            getMenuInflater().inflate(R.menu.menu_edit_subscription_dark, menu);
        }


        // Hides every item except the last: with three items, items 0 and 1 are hidden and item 2
        // stays visible. An empty menu skips the loop.
        for(int i =0;i<menu.size();i++){
            menu.getItem(i).setVisible(false);
            if(i==menu.size()-1){
                menu.getItem(i).setVisible(true);
            }
        }
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item triggers the view model's save, and super still supplies the return value.
        if (item.getItemId() == R.id.action_add_item) {
            Log.d("pressedOnAdd", "onOptionsItemSelected: idk button is pressed XD");
            viewModel.pressedOnSaveEditedSubscription();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loader id 0 with the view model as callbacks; initLoader reuses an existing loader with
        // that id instead of making a new one.
        getLoaderManager().initLoader(0, null, viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void goToMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        this.finish();
    }

    @Override
    public void openTaskIconPicker(String value) {
        Intent myIntent = new Intent(this, IconPickerActivity.class);
        myIntent.putExtra("logoResourceName", value);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(myIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with RESULT_OK passes the returned "result" name to setIcon, so a
        // cancelled pick leaves the icon unchanged.
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                viewModel.setIcon(result);
            }
        }
    }

    @Override
    public void openTaskActionBarColor(int colorSub) {

        // Reruns the arrow and menu choice on the stored menu, then recolours the bar from sub's
        // current colour.
        onCreateOptionsMenu(menu);

        ActionAndStatusBarHelper.setTopBarEditScreen(actionBar, sub.getColor(), getWindow());
    }

    @Override
    public void finishActivity(Subscription newSub) {
        Intent myIntent = new Intent(this, MainActivity.class);
        // The subscription is attached for MainActivity only when one is given; with null the
        // intent carries no extra.
        if (newSub != null) {
            myIntent.putExtra("NEW_SUB_NOTIFICATION", newSub);
        }
        startActivity(myIntent);
        finish();
    }
}
