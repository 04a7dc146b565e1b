/*
 * Binds the row_title_desc_checkmark layout, which has no bindable variables: it only holds final
 * references to the title and description text views and the icon image view of an inflated row.
 * The shorter inflate and bind overloads add DataBindingUtil's default component and forward to
 * the overloads that inflate the layout or bind an existing view, casting the result to this type.
 */
package com.garnodex.bobby.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnodex.bobby.R;

public abstract class RowTitleDescCheckmarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Stores views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed values.
   */
  protected RowTitleDescCheckmarkBinding(DataBindingComponent _bindingComponent,
      android.view.View _root, int _localFieldCount, TextView desc, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static RowTitleDescCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot decides whether the row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTitleDescCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only when the layout maps to this binding type; otherwise ClassCastException
    // is thrown.
    return (RowTitleDescCheckmarkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_title_desc_checkmark, root, attachToRoot, component);
  }

  @NonNull
  public static RowTitleDescCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowTitleDescCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller places the row itself.
    return (RowTitleDescCheckmarkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.row_title_desc_checkmark, null, false, component);
  }

  public static RowTitleDescCheckmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowTitleDescCheckmarkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing view rather than inflating one; the layout id lets the static
    // ViewDataBinding.bind pick the binding.
    return (RowTitleDescCheckmarkBinding)bind(component, view, R.layout.row_title_desc_checkmark);
  }
}
