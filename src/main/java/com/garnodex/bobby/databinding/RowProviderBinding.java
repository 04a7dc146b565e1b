/*
 * Binds one provider row of the row_provider layout: it keeps direct references to six views of
 * the inflated row and holds two bindable values, an AddAllSubscriptionFragmentViewModel and a
 * Provider, whose setters a concrete subclass must supply. The shorter inflate and bind overloads
 * fill in DataBindingUtil's default component and forward to the overload that does the work,
 * which casts the result to this type.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.Provider;
import com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel;

public abstract class RowProviderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LinearLayoutAddSubRow;

  @NonNull
  public final FrameLayout cardViewAddSubRow;

  @NonNull
  public final ConstraintLayout cardViewAddSubRowInside;

  @NonNull
  public final ImageView imageViewAccepted;

  @NonNull
  public final ImageView imageViewProviderLogo;

  @NonNull
  public final TextView textViewProviderName;

  /**
   * Set only through the abstract setViewmodel and returned unchanged by getViewmodel, so it stays
   * null until a subclass stores a value.
   */
  @Bindable
  protected AddAllSubscriptionFragmentViewModel mViewmodel;

  @Bindable
  protected Provider mProvider;

  /**
   * Receives views that were already located in the inflated row, so every public view field is
   * final and assigned exactly once; _localFieldCount tells the base class how many observed
   * values to track.
   */
  protected RowProviderBinding(DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, LinearLayout LinearLayoutAddSubRow, FrameLayout cardViewAddSubRow,
      ConstraintLayout cardViewAddSubRowInside, ImageView imageViewAccepted,
      ImageView imageViewProviderLogo, TextView textViewProviderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LinearLayoutAddSubRow = LinearLayoutAddSubRow;
    this.cardViewAddSubRow = cardViewAddSubRow;
    this.cardViewAddSubRowInside = cardViewAddSubRowInside;
    this.imageViewAccepted = imageViewAccepted;
    this.imageViewProviderLogo = imageViewProviderLogo;
    this.textViewProviderName = textViewProviderName;
  }

  public abstract void setViewmodel(@Nullable AddAllSubscriptionFragmentViewModel viewmodel);

  @Nullable
  public AddAllSubscriptionFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProvider(@Nullable Provider provider);

  @Nullable
  public Provider getProvider() {
    return mProvider;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated row is added
   * to root or only uses it for layout parameters.
   */
  @NonNull
  public static RowProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns a ViewDataBinding for R.layout.row_provider; the cast holds only if
    // that layout maps to this binding type, otherwise it throws ClassCastException.
    return (RowProviderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_provider, root, attachToRoot, component);
  }

  @NonNull
  public static RowProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the returned row detached, so the caller must add
    // it to a ViewGroup itself.
    return (RowProviderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_provider, null, false, component);
  }

  public static RowProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowProviderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of inflating one, passing the row_provider
    // layout id to the static ViewDataBinding.bind so it can pick the binding.
    return (RowProviderBinding)bind(component, view, R.layout.row_provider);
  }
}
