/*
 * Abstract binding for the fragment_add_populair_subscription layout, made up of a LinearLayout
 * root and a RecyclerView. It carries a view model and an observable provider list as bindable
 * variables and offers static inflate and bind factories backed by DataBindingUtil. A concrete
 * subclass passes the located views to the constructor and implements the setters that assign the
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
public abstract class FragmentAddPopulairSubscriptionBinding extends ViewDataBinding {
    /**
     * Stores the two views supplied by the subclass. localFieldCount tells the base class how many
     * observable fields may be registered.
     */
    protected FragmentAddPopulairSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout constraintLayout
        , android.support.v7.widget.RecyclerView recyclerviewPopulairSubscriptions
    ) {
        // The base constructor must run first; it sizes the listener slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.recyclerviewPopulairSubscriptions = recyclerviewPopulairSubscriptions;
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates R.layout.fragment_add_populair_subscription; with attachToRoot false, root only
        // provides layout params.
        return android.databinding.DataBindingUtil.<FragmentAddPopulairSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.fragment_add_populair_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent and false, so the inflated tree comes back detached.
        return android.databinding.DataBindingUtil.<FragmentAddPopulairSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.fragment_add_populair_subscription, null, false, bindingComponent);
    }
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding bind(@NonNull android.view.View view) {
        // Binds an existing view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of a fragment_add_populair_subscription layout, because the
        // layout id selects which binding is created.
        return (com.garnodex.bobby.databinding.FragmentAddPopulairSubscriptionBinding) bind(bindingComponent, view, com.garnodex.bobby.R.layout.fragment_add_populair_subscription);
    }
    /**
     * Implemented by the subclass, which stores the value in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel viewmodel);
    /**
     * The list is an ObservableList, so the subclass can listen for its edits and rebind.
     */
    public abstract void setProviderlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Provider> providerlist);
    @Nullable
    public com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel getViewmodel() {
        // Returns null until a view model has been set.
        return mViewmodel;
    }
    @Nullable
    public android.databinding.ObservableList<com.garnodex.bobby.model.Provider> getProviderlist() {
        // Returns null until a list has been set.
        return mProviderlist;
    }

    @Bindable
    protected com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel mViewmodel;
    @Bindable
    protected android.databinding.ObservableList<com.garnodex.bobby.model.Provider> mProviderlist;

    @NonNull
    public final android.widget.LinearLayout constraintLayout;
    /**
     * The view that receives the provider list during binding.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerviewPopulairSubscriptions;

}
