/*
 * Runs the live search inside SearchSubscriptionActivity: onCreateView builds a vertical
 * RecyclerView and a SearchSubscriptionFragmentViewModel, and onCreateOptionsMenu puts a
 * SearchView into the toolbar, coloured for the stored theme. Each change to the query goes
 * through the view model's filter, and the same view model serves as the loader callbacks started
 * in onStart. The theme index is read in onCreateView and used later by the menu.
 */
package com.garnodex.bobby.view;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.FragmentSearchSubscriptionBinding;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel;

import java.util.Objects;

public class SearchSubscriptionFragment extends Fragment {

    private SearchSubscriptionFragmentViewModel viewModel;
    private FragmentSearchSubscriptionBinding binding;
    private String searchText;
    /**
     * Theme index read once in onCreateView; 1 selects the dark menu and text colours, and any
     * other value selects the light ones.
     */
    private int prefsThemeID;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this call the framework never calls onCreateOptionsMenu, and no search field
        // appears.
        setHasOptionsMenu(true);

        PreferenceManager.getDefaultSharedPreferences(getContext());
        prefsThemeID = ThemeHelper.getThemeIndex(getContext());

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_subscription, container, false);
        binding.recyclerviewSearchSubscriptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerviewSearchSubscriptions.setItemAnimator(new DefaultItemAnimator());

        viewModel = new SearchSubscriptionFragmentViewModel(getContext(), binding, this);

        return binding.getRoot();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes items already in the menu so only this fragment's search menu is shown.
        menu.clear();
        if (prefsThemeID == 1) {
            inflater.inflate(R.menu.menu_search_dark, menu);
        } else {
            inflater.inflate(R.menu.menu_search, menu);
        }

        MenuItem searchItem = menu.findItem(R.id.search);
        // The cast requires the host to be SearchSubscriptionActivity; the action bar's themed
        // context makes the SearchView match the toolbar style.
        SearchView searchView =
          new SearchView(Objects.requireNonNull(((SearchSubscriptionActivity) getContext())
            .getSupportActionBar())
            .getThemedContext());

        searchView.setQueryHint(getResources().getString(R.string.search_hint));
        // Together these calls open the field expanded and ready for typing instead of as a
        // collapsed search icon.
        searchView.setIconified(false);
        searchView.setFocusable(true);
        searchView.setActivated(true);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_dropdown_dark);
        upArrow.setColorFilter(getResources().getColor(R.color.darkThemeColorFontSecondary), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);


        searchView.requestFocusFromTouch();
        // Looks up the SearchView's inner platform text field by resource name; the colour calls
        // below depend on that lookup finding it.
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);

        EditText searchEditText = searchView.findViewById(id);

        if (prefsThemeID == 1) {
            searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
            searchEditText.setHintTextColor(getResources().getColor(R.color.colorIconsStatusBar));
        } else {
            searchEditText.setTextColor(getResources().getColor(R.color.colorFont));
            searchEditText.setHintTextColor(getResources().getColor(R.color.colorIconsStatusBar));
        }

        MenuItemCompat.setShowAsAction(searchItem, MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
          | MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItemCompat.setActionView(searchItem, searchView);
        // Expanding the action view right away shows the search field open as soon as the menu is
        // built.
        searchItem.expandActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                searchText = newText;
                // Every keystroke, clearing included, refilters the list through the view model;
                // returning false leaves the SearchView's own handling in place.
                viewModel.getFilter().filter(newText);
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the search field loses focus the whole activity closes, so leaving the
                // query leaves the search screen.
                if (!hasFocus) {
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        getLoaderManager().initLoader(0, null, viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().initLoader(0, null, viewModel);
    }


}
