/*
 * Binds one subscription row of the row_subscription layout: it keeps references to six views of
 * the inflated row and holds a SubscriptionFragmentViewModel and a Subscription as bindable values
 * whose setters a concrete subclass supplies. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and forward to the overloads that inflate the layout or bind
 * an existing view, each casting the result to this type.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel;

public abstract class RowSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardViewSubRow;

  @NonNull
  public final ImageView imageViewsubscriptionLogo;

  @NonNull
  public final TextView textViewsubscriptionAmound;

  @NonNull
  public final TextView textViewsubscriptionCycle;

  @NonNull
  public final TextView textViewsubscriptionDesc;

  @NonNull
  public final TextView textViewsubscriptionName;

  /**
   * Set only through the abstract setViewmodel and returned unchanged by getViewmodel, so it is
   * null until a value is stored.
   */
  @Bindable
  protected SubscriptionFragmentViewModel mViewmodel;

  @Bindable
  protected Subscription mSubscription;

  /**
   * Receives the views already located in the row, so each public view field is final and set
   * once; _localFieldCount sizes the base class's table of observed values.
   */
  protected RowSubscriptionBinding(DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, ConstraintLayout cardViewSubRow, ImageView imageViewsubscriptionLogo,
      TextView textViewsubscriptionAmound, TextView textViewsubscriptionCycle,
      TextView textViewsubscriptionDesc, TextView textViewsubscriptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewSubRow = cardViewSubRow;
    this.imageViewsubscriptionLogo = imageViewsubscriptionLogo;
    this.textViewsubscriptionAmound = textViewsubscriptionAmound;
    this.textViewsubscriptionCycle = textViewsubscriptionCycle;
    this.textViewsubscriptionDesc = textViewsubscriptionDesc;
    this.textViewsubscriptionName = textViewsubscriptionName;
  }

  public abstract void setViewmodel(@Nullable SubscriptionFragmentViewModel viewmodel);

  @Nullable
  public SubscriptionFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setSubscription(@Nullable Subscription subscription);

  @Nullable
  public Subscription getSubscription() {
    return mSubscription;
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the inflated row is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds only if row_subscription maps to this binding type; otherwise it throws
    // ClassCastException.
    return (RowSubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the row detached, so the caller adds it to a
    // parent later.
    return (RowSubscriptionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_subscription, null, false, component);
  }

  public static RowSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowSubscriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated, passing the row_subscription layout id to the static
    // ViewDataBinding.bind.
    return (RowSubscriptionBinding)bind(component, view, R.layout.row_subscription);
  }
}
