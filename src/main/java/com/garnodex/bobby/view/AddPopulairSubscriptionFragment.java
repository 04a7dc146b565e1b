/*
 * Lists the popular subscriptions in a vertical RecyclerView: onCreateView inflates the data-bound
 * layout and passes the binding and this fragment to AddPopulairSubscriptionFragmentViewModel.
 * That view model then serves as the loader callbacks started in onStart, so the view must already
 * have been created.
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
import com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding;
import com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel;

public class AddPopulairSubscriptionFragment extends Fragment {

    private AddPopulairSubscriptionFragmentViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAddPopulairSubscriptionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_populair_subscription, container, false);

        binding.recyclerviewPopulairSubscriptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerviewPopulairSubscriptions.setItemAnimator(new DefaultItemAnimator());

        viewModel = new AddPopulairSubscriptionFragmentViewModel(getContext(),binding,this);

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loader id 0 belongs to this fragment's LoaderManager; both onStart and onResume call
        // initLoader, which keeps an existing loader instead of restarting it.
        getLoaderManager().initLoader(0, null, viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().initLoader(0, null, viewModel);
    }
}
