/*
 * Shows the subscriptions list. onCreateView binds the layout, sets up the RecyclerView and hands
 * the context, binding and fragment to a SubscriptionFragmentViewModel. That view model also
 * serves as the callbacks for the loaders started in onStart and onResume. The options menu is
 * chosen by theme index.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.FragmentSubscriptionsBinding;
import com.garnodex.bobby.helper.ThemeHelper;
import com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel;

/**
 * Fragment with all the subscriptions
 *
 *
 */

public class SubscriptionsFragment extends Fragment {

    private SubscriptionFragmentViewModel subscriptionFragmentViewModel;
    private FragmentSubscriptionsBinding binding;
    public static Fragment newInstance() {
        return new SubscriptionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscriptions, container, false);

        binding.recyclerviewSubscriptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerviewSubscriptions.setItemAnimator(new DefaultItemAnimator());

        // Created after the RecyclerView is configured, and it receives the same binding that
        // holds it.
        subscriptionFragmentViewModel = new SubscriptionFragmentViewModel(getContext(), binding, this);

        return binding.getRoot();
    }

    /**
     * Inflate the menu; this adds items to the action bar if it is present.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        int prefsThemeID = ThemeHelper.getThemeIndex(getContext());

        // Theme index 1 inflates menu_main_dark; any other index inflates menu_main.
        if(prefsThemeID == 1){
            inflater.inflate(R.menu.menu_main_dark,menu);
        }else{
            inflater.inflate(R.menu.menu_main, menu);
        }

        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loader ids 0 and 1 both report to the same view model; initLoader reuses a loader
        // already created under an id instead of creating a new one.
        getLoaderManager().initLoader(0, null, subscriptionFragmentViewModel);
        getLoaderManager().initLoader(1, null, subscriptionFragmentViewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().initLoader(1, null, subscriptionFragmentViewModel);
        // The view model is replaced after the initLoader call above, so that call still passes
        // the earlier instance.
        subscriptionFragmentViewModel = new SubscriptionFragmentViewModel(getContext(), binding, this);
    }
}
