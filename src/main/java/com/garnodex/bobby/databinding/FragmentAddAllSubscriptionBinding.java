/*
 * Abstract binding for the fragment_add_all_subscription layout, which has a LinearLayout root and
 * a RecyclerView. It holds two bindable variables: a view model and an observable list of
 * providers. Static inflate and bind factories create it through DataBindingUtil. A concrete
 * subclass supplies the views to the constructor and implements the setters that write the
 * protected fields.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Auto-generated class.
 */
public abstract class FragmentAddAllSubscriptionBinding extends ViewDataBinding {
    /**
     * Receives the two views already located by the subclass and stores them. localFieldCount
     * sizes the base class's observer slots.
     */
    protected FragmentAddAllSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout constraintLayout
        , android.support.v7.widget.RecyclerView recyclerviewAllSubscriptions
    ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerviewAllSubscriptions = recyclerviewAllSubscriptions;
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the component set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_add_all_subscription; a non-null root with attachToRoot false
        // only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentAddAllSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.fragment_add_all_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so the returned tree is detached.
        return android.databinding.DataBindingUtil.<FragmentAddAllSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.fragment_add_all_subscription, null, false, bindingComponent);
    }
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an inflated fragment_add_all_subscription layout, because
        // the layout id selects the binding class.
        return (com.garnodex.bobby.databinding.FragmentAddAllSubscriptionBinding) bind(bindingComponent, view, com.garnodex.bobby.R.layout.fragment_add_all_subscription);
    }
    /**
     * Implemented by the subclass, which stores the value in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel viewmodel);
    /**
     * The list is observable, so the subclass can register for its change events.
     */
    public abstract void setProviderlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Provider> providerlist);
    @Nullable
    public com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel getViewmodel() {
        // Returns null until a view model has been set.
        return mViewmodel;
    }
    @Nullable
    public android.databinding.ObservableList<com.garnodex.bobby.model.Provider> getProviderlist() {
        // Returns null until a list has been set.
        return mProviderlist;
    }

    @Bindable
    protected com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel mViewmodel;
    @Bindable
    protected android.databinding.ObservableList<com.garnodex.bobby.model.Provider> mProviderlist;

    @NonNull
    public final android.widget.LinearLayout constraintLayout;
    /**
     * The list of providers is pushed into this RecyclerView by the subclass's executeBindings.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewAllSubscriptions;

}
