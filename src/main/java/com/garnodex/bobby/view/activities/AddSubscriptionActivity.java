/*
 * Hosts a two-tab pager for picking a subscription provider. onCreate reads the stored theme
 * index, picks the light or dark layout and sets up the toolbar, then startRef wires a fresh page
 * adapter and the two-way tab and pager listeners; onResume repeats startRef. A provider click,
 * reported through the adapter's listener interface, opens NewSubscriptionActivity with that
 * provider as an extra. The search menu item opens SearchSubscriptionActivity, and
 * onClickOnNewMutobleSub opens NewMutibleSubscriptionActivity.
 */
package com.garnodex.bobby.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garnodex.bobby.R;
import com.garnodex.bobby.adapter.AddSubscriptionAdapter;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.view.AddAllSubscriptionFragment;
import com.garnodex.bobby.view.AddPopulairSubscriptionFragment;
import com.garnodex.bobby.view.SearchSubscriptionActivity;

import java.util.Objects;

public class AddSubscriptionActivity extends AppCompatActivity
        implements AddSubscriptionAdapter.AddSubscriptionEntryListener {
    /**
     * Theme index read once in onCreate and shared by the layout, tab colour and menu choices: 1
     * selects the dark variants, any other value the light ones. A theme change while this
     * activity lives is not seen until onCreate runs again.
     */
    private int prefsThemeID;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefsThemeID = ThemeHelper.getThemeIndex(this);

        if (prefsThemeID != 1) {
            setContentView(R.layout.activity_add_subscription);
        } else {
            setContentView(R.layout.activity_add_subscription_dark);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionAndStatusBarHelper.setTopBarRegularScreen(this, Objects.requireNonNull(
                getSupportActionBar()), 0, true);
        ActionAndStatusBarHelper.setStatusbarRegularScreen(this, getWindow());

        // onResume always follows onCreate, so on first display startRef runs twice and the pager
        // is built twice.
        startRef();
    }

    /**
     * Hides the soft keyboard for the focused view's window, or, when nothing has focus, for a new
     * View made only so the call has a view to take a token from.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Check if no view has focus:
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts like the back key, and true marks the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Builds the pager, the tabs and the top bar. It runs from both onCreate and onResume, so
     * every resume installs a fresh adapter and replaces the pair of listeners.
     */
    private void startRef() {
        // Create the adapter that will return a fragment for each of the two
        // tabs of the activity.
        FragmentManager fragmentManager = getFragmentManager();

        // Each call makes a new adapter, and with it two new fragment instances, on the framework
        // FragmentManager that the v13 adapter and android.app.Fragment types need.
        SubscriptionPageAdapter subscriptionPageAdapter =
                new SubscriptionPageAdapter(fragmentManager);

        // Set up the ViewPager with the sections adapter.
        ViewPager viewPager = findViewById(R.id.container);
        viewPager.setAdapter(subscriptionPageAdapter);

        // Set up the TabLayout with the sections adapter.
        TabLayout tabLayout = findViewById(R.id.tabs);

        hideKeyboard();

        ActionAndStatusBarHelper.setTopBarRegularScreen(this, Objects.requireNonNull(
                getSupportActionBar()), 0, false);
        ActionAndStatusBarHelper.setStatusbarRegularScreen(this, getWindow());

        // The listeners of an earlier call are dropped first.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // The two listeners couple both ways: swiping the pager moves the tab indicator, and
        // tapping a tab scrolls the pager. Clearing first keeps repeated calls from stacking
        // duplicates.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        //lame but fast way to support both themes
        if (prefsThemeID == 1) {
            tabLayout.setSelectedTabIndicatorColor(getResources().
                    getColor(R.color.darkThemeColorFont, null));
            // The indicator is 2 dp in pixels: a density of 3.0 gives (int) 6.0 = 6 px, and 1.5
            // gives 3 px.
            tabLayout.
                    setSelectedTabIndicatorHeight((int) (2 * getResources().getDisplayMetrics().density));
            // The first colour is for unselected tabs, the second for the selected one.
            tabLayout.setTabTextColors(getResources().getColor(R.color.darkThemeNoneFocusTabColor,
                    null), getResources().getColor(R.color.darkThemeColorFont, null));
        }

        ActionAndStatusBarHelper.setCustomBackButton(this, getSupportActionBar(), getResources());
        hideKeyboard();

    }

    @Override
    protected void onResume() {
        super.onResume();
        startRef();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (prefsThemeID != 1) {
            getMenuInflater().inflate(R.menu.menu_add_subscription, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_add_subscription_dark, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here, and super still supplies the return value for
        // every item.
        if (item.getItemId() == R.id.search) {
            Intent intent = new Intent(getBaseContext(), SearchSubscriptionActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAddSubscriptionEntryClicked(Provider provider) {
        Log.d("test", "onAddSubscriptionEntryClicked: ");
        Intent intent = new Intent(getBaseContext(), NewSubscriptionActivity.class);
        // The provider travels under "EXTRA_PROVIDER_DATA". This putExtra overload compiles only
        // because Provider is Parcelable or Serializable.
        intent.putExtra("EXTRA_PROVIDER_DATA", provider);
        startActivity(intent);
    }

    /**
     * The public void (View) signature fits a layout's onClick attribute.
     */
    public void onClickOnNewMutobleSub(View view) {
        startActivity(new Intent(this, NewMutibleSubscriptionActivity.class));
    }
    //tabBar start

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the two tabs of the activity.
     */
    class SubscriptionPageAdapter extends FragmentPagerAdapter {
        /**
         * Both fragments are created once per adapter, so getItem returns the same instance for a
         * position for as long as that adapter lives.
         */
        private final AddPopulairSubscriptionFragment tabPopulair;
        private final AddAllSubscriptionFragment tabAll;

        SubscriptionPageAdapter(FragmentManager fm) {
            super(fm);
            tabPopulair = new AddPopulairSubscriptionFragment();
            tabAll = new AddAllSubscriptionFragment();
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to get the fragment for the given page.

            switch (position) {
                case 0:
                    return tabPopulair;
                case 1:
                    return tabAll;
            }
            // Any position other than 0 or 1 yields null, and getCount of 2 keeps the pager within
            // those two.
            return null;
        }

        @Override
        public int getCount() {
            // Show 2 total pages.
            return 2;
        }
    }
}
