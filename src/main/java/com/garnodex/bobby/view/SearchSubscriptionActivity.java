/*
 * Hosts the subscription search screen: it sets up its toolbar and a tinted up arrow, and
 * implements the two listener interfaces through which a chosen result opens the next screen. A
 * known provider goes to NewSubscriptionActivity, while a typed-in name goes to
 * NewMutibleSubscriptionActivity.
 */
package com.garnodex.bobby.view;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.garnodex.bobby.R;
import com.garnodex.bobby.adapter.AddSubscriptionAdapter;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.view.activities.NewMutibleSubscriptionActivity;
import com.garnodex.bobby.view.activities.NewSubscriptionActivity;
import com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel;

import java.util.Objects;

public class SearchSubscriptionActivity extends AppCompatActivity implements AddSubscriptionAdapter.AddSubscriptionEntryListener, SearchSubscriptionFragmentViewModel.onAddMutableSubscriptionItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_subscription);


        Toolbar toolbar = findViewById(R.id.toolbar_search);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Objects.requireNonNull throws here at once if setSupportActionBar left no action bar,
        // instead of the failure surfacing later inside the helpers.
        Objects.requireNonNull(actionBar).setTitle("Search");
        ActionAndStatusBarHelper.setTopBarRegularScreen(this, actionBar, 2, true);
        ActionAndStatusBarHelper.setStatusbarRegularScreen(this, getWindow());

        getFragmentManager().findFragmentById(R.id.static_fragment);

        // The up indicator becomes a tinted dropdown icon; SRC_ATOP keeps the icon's shape and
        // paints it in the given colour.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_dropdown, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorFontDarkerBlackTransparant, null), PorterDuff.Mode.SRC_ATOP);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(upArrow);

    }

    public boolean onSupportNavigateUp() {
        // Up just finishes this activity and returns to whatever started it, instead of going to a
        // declared parent.
        finish();
        return true;
    }


    @Override
    public void onAddSubscriptionEntryClicked(Provider provider) {
        Intent intent = new Intent(getBaseContext(), NewSubscriptionActivity.class);
        // The provider travels under the key EXTRA_PROVIDER_DATA, which the receiving activity
        // must read with the same key; putExtra only accepts it because Provider is Serializable
        // or Parcelable.
        intent.putExtra("EXTRA_PROVIDER_DATA", provider);
        startActivity(intent);
    }

    @Override
    public void addMutableSubscription(String newSubName) {
        Intent intent = new Intent(this, NewMutibleSubscriptionActivity.class);
        intent.putExtra("NEW_SUB_MUTIBLE_NAME", newSubName);
        startActivity(intent);

    }
}
