/*
 * Abstract binding for the subscription search layout. It holds final references to a button, a
 * logo image, two LinearLayouts, a text view and a RecyclerView, and has two bindable variables:
 * an observable list of Provider and a SearchSubscriptionFragmentViewModel. The setters are
 * abstract and the getters return the protected fields directly, so callers read back whatever a
 * subclass stores. Static inflate and bind overloads supply DataBindingUtil's default component
 * when none is given. They cast the ViewDataBinding built for
 * R.layout.fragment_search_subscription.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel;

public abstract class FragmentSearchSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCreateCostumeSubFromSearch;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutNoProvider;

  @NonNull
  public final LinearLayout mainSearchLayout;

  @NonNull
  public final TextView noProviderText;

  @NonNull
  public final RecyclerView recyclerviewSearchSubscriptions;

  /**
   * Protected so the subclass's setter can store it; getProviderlist returns null until a list is
   * set.
   */
  @Bindable
  protected ObservableList<Provider> mProviderlist;

  /**
   * Stored by the subclass's setter; getViewmodel returns null until one is set.
   */
  @Bindable
  protected SearchSubscriptionFragmentViewModel mViewmodel;

  /**
   * The six views arrive already resolved from the layout, in the order the subclass passes them.
   */
  protected FragmentSearchSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnCreateCostumeSubFromSearch, ImageView imageViewLogo,
      LinearLayout layoutNoProvider, LinearLayout mainSearchLayout, TextView noProviderText,
      RecyclerView recyclerviewSearchSubscriptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateCostumeSubFromSearch = btnCreateCostumeSubFromSearch;
    this.imageViewLogo = imageViewLogo;
    this.layoutNoProvider = layoutNoProvider;
    this.mainSearchLayout = mainSearchLayout;
    this.noProviderText = noProviderText;
    this.recyclerviewSearchSubscriptions = recyclerviewSearchSubscriptions;
  }

  /**
   * Declared here so callers holding the abstract type can set the list without knowing the
   * concrete class.
   */
  public abstract void setProviderlist(@Nullable ObservableList<Provider> providerlist);

  @Nullable
  public ObservableList<Provider> getProviderlist() {
    return mProviderlist;
  }

  public abstract void setViewmodel(@Nullable SearchSubscriptionFragmentViewModel viewmodel);

  @Nullable
  public SearchSubscriptionFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so this path ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id is fixed to fragment_search_subscription.
    return (FragmentSearchSubscriptionBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_search_subscription, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, nothing is attached; the caller adds getRoot() itself.
    return (FragmentSearchSubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_search_subscription, null, false, bindingComponent);
  }

  public static FragmentSearchSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSearchSubscriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view tree inflated from fragment_search_subscription; the cast holds only
    // for that layout.
    return (FragmentSearchSubscriptionBinding)bind(bindingComponent, view, R.layout.fragment_search_subscription);
  }
}
