/*
 * Shows every available subscription in a vertical RecyclerView: onCreateView inflates the
 * data-bound layout and hands the binding and this fragment to
 * AddAllSubscriptionFragmentViewModel. That view model is also passed to the LoaderManager as the
 * loader callbacks, so it must be created in onCreateView before onStart runs.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding;
import com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel;

public class AddAllSubscriptionFragment extends Fragment {

    private AddAllSubscriptionFragmentViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAddAllSubscriptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_all_subscription, container, false);

        binding.recyclerviewAllSubscriptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerviewAllSubscriptions.setItemAnimator(new DefaultItemAnimator());

        viewModel = new AddAllSubscriptionFragmentViewModel(getContext(),binding,this);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // initLoader with id 0 reuses the loader if it already exists, so the repeat call in
        // onResume does not restart the load.
        getLoaderManager().initLoader(0, null, viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().initLoader(0, null, viewModel);
    }
}
