/*
 * Extends the new-subscription form by supplying its own view model and acting as that view
 * model's icon picker. The superclass calls createViewModel with the binding, input manager and
 * action bar. That method titles the bar with the passed name, styles the bars and sets barColor
 * before building the view model. Picking an icon starts IconPickerActivity for a result, and the
 * name it returns under "result" goes to viewModel.setIcon.
 */
package com.garnodex.bobby.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.view.inputmethod.InputMethodManager;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel;

/**
 * The new-subscription form for a provider of the user's own: its name comes as
 * NEW_SUB_MUTIBLE_NAME (empty when absent), and its colour and icon can be picked.
 */
public class NewMutibleSubscriptionActivity extends NewSubscriptionActivity
        implements NewSubscriptionActivityViewModel.TaskIconPicker {

    /**
     * This request code ties a result back to the icon picker; results with any other code reach
     * only the superclass.
     */
    private static final int REQUEST_ICON = 1;

    @Override
    protected NewSubscriptionActivityViewModel createViewModel(ActivityNewSubscriptionBinding binding,
                                                              InputMethodManager imm, ActionBar actionBar) {
        String name = getIntent().getStringExtra("NEW_SUB_MUTIBLE_NAME");
        // An absent or empty name keeps the bar's existing title.
        if (name != null && !name.isEmpty()) {
            actionBar.setTitle(name);
        }
        ActionAndStatusBarHelper.setTopBarRegularScreen(this, actionBar, 0, true);
        ActionAndStatusBarHelper.setStatusbarRegularScreen(this, getWindow());
        // The bar takes the theme's colour, as setTopBarRegularScreen paints it.
        barColor = getResources().getColor(ThemeHelper.getThemeIndex(this) == 1
                ? R.color.darkThemeColorPrimary : R.color.colorPrimary, null);
        // The activity is passed both as the context and as the icon picker, and a missing name
        // becomes "" so the view model never receives null.
        return new NewSubscriptionActivityViewModel(this, binding, imm, binding.getRoot(), this,
                name == null ? "" : name);
    }

    @Override
    public void openTaskIconPicker(String provider) {
        Intent intent = new Intent(this, IconPickerActivity.class);
        // The provider text the view model passes in reaches the picker as logoResourceName.
        intent.putExtra("logoResourceName", provider);
        startActivityForResult(intent, REQUEST_ICON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first, so the base form still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the icon unchanged; only an OK answer to this request is read
        // for its "result" extra.
        if (requestCode == REQUEST_ICON && resultCode == Activity.RESULT_OK) {
            viewModel.setIcon(data.getStringExtra("result"));
        }
    }
}
