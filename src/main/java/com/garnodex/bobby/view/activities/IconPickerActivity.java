/*
 * Shows a grid of the icon names listed in the customIcons string-array resource and returns the
 * tapped name to the calling activity. The caller's current icon name arrives under
 * "logoResourceName" and goes to IconGridAdapter together with the list. The frame background
 * follows the theme index. A tap sets RESULT_OK with the chosen name under "result" and finishes,
 * which delivers the choice to the caller's onActivityResult.
 */
package com.garnodex.bobby.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.adapter.IconGridAdapter;
import com.garnodex.bobby.helper.ActionAndStatusBarHelper;
import com.garnodex.bobby.helper.ThemeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class IconPickerActivity extends AppCompatActivity {

    private String[] iconNames;
    private List<String> iconsList;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_icon_grid);

        ActionBar actionBar = getSupportActionBar();

        Objects.requireNonNull(actionBar).setTitle(R.string.choose_icon);

        ActionAndStatusBarHelper.setTopBarRegularScreen(this, actionBar, 0, true);

        ActionAndStatusBarHelper.setStatusbarRegularScreen(this, getWindow());

        Bundle extras = getIntent().getExtras();
        // Stays "" when the extra is absent; a missing extras bundle makes requireNonNull throw
        // instead.
        String resourceID = "";
        if (Objects.requireNonNull(extras).getString("logoResourceName") != null) {
            resourceID = extras.getString("logoResourceName");
        }

        setCustomBackButton();

        iconNames = getResources().getStringArray(R.array.customIcons);

        GridView gridView = findViewById(R.id.icon_grid_layout);

        // Must run after iconNames is loaded, because it copies that array.
        getIconsList();

        int prefsThemeID = ThemeHelper.getThemeIndex(this);

        FrameLayout frameLayout = findViewById(R.id.gridview_main_layout);

        // Theme index 1 takes the dark primary background; any other value takes the light one.
        if (prefsThemeID == 1) {
            frameLayout.setBackgroundColor(getResources().
                    getColor(R.color.darkThemeColorPrimary, null));
        } else {
            frameLayout.
                    setBackgroundColor(getResources().getColor(R.color.colorPrimary, null));
        }

        IconGridAdapter gridAdapter =
                new IconGridAdapter(
                        this, R.layout.griditem_icon, iconsList, resourceID
                );

        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(onItemClick);
    }

    private void setCustomBackButton() {
        // Any exception, such as a missing drawable or action bar, is only logged, and the default
        // up indicator stays.
        try {
            Resources r = getResources();
            Drawable arrow =
                    ResourcesCompat.getDrawable(getResources(),
                            R.drawable.ic_dropdown_gray, null);
            Objects.requireNonNull(arrow).setColorFilter(
                    r.getColor(R.color.colorFontDarkerBlackTransparant, null),
                    PorterDuff.Mode.SRC_ATOP);
            Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(arrow);

        } catch (Exception e) {
            Log.d("setCustomBackButton", "Can not loaded custom backbutton");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Creates a list of all icon names available in the string resources
     */
    private void getIconsList() {

        iconsList = new ArrayList<>();

        // Copies the names into a resizable list in array order, so grid position n maps to
        // iconNames[n].
        Collections.addAll(iconsList, iconNames);

    }

    /**
     * Field initialisers run before onCreate, so the listener already exists when it is attached
     * to the grid.
     */
    private final AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> l, View v, int position, long id) {

            sendIconBack(position);
        }
    };

    private void sendIconBack(int pos) {

        Intent returnIntent = new Intent();
        // The tapped position indexes the list: tapping the third cell returns iconNames[2].
        returnIntent.putExtra("result", iconsList.get(pos));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
