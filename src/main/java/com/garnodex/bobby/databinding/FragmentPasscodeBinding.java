/*
 * Abstract binding for the passcode layout that holds final references to a PinEntryEditText and
 * two TextViews and has no bindable variables. Its static inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They cast the ViewDataBinding that
 * DataBindingUtil creates for R.layout.fragment_passcode.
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
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.garnodex.bobby.R;

public abstract class FragmentPasscodeBinding extends ViewDataBinding {
  @NonNull
  public final PinEntryEditText passcodeField;

  @NonNull
  public final TextView passcodeHint;

  @NonNull
  public final TextView passcodeStatus;

  /**
   * The views come in already resolved by the subclass, and _localFieldCount is passed through to
   * the base class for its observable slots.
   */
  protected FragmentPasscodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PinEntryEditText passcodeField, TextView passcodeHint,
      TextView passcodeStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passcodeField = passcodeField;
    this.passcodeHint = passcodeHint;
    this.passcodeStatus = passcodeStatus;
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this path ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id is fixed to fragment_passcode.
    return (FragmentPasscodeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_passcode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is not attached to any parent; the caller places getRoot() itself.
    return (FragmentPasscodeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_passcode, null, false, bindingComponent);
  }

  public static FragmentPasscodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPasscodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from fragment_passcode; the cast holds only for that
    // layout.
    return (FragmentPasscodeBinding)bind(bindingComponent, view, R.layout.fragment_passcode);
  }
}
