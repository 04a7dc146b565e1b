/*
 * Abstract binding for the lockscreen layout that holds final references to two ImageViews and a
 * PinEntryEditText, plus one bindable ObservableBoolean for fingerprint availability. Static
 * inflate and bind factories build it. Each overload without a DataBindingComponent falls through
 * to one that takes DataBindingUtil's default component, and the result is cast from the
 * ViewDataBinding that DataBindingUtil creates for R.layout.fragment_lockscreen.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.garnodex.bobby.R;

public abstract class FragmentLockscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fingerprintLogo;

  @NonNull
  public final ImageView lockscreenLogo;

  @NonNull
  public final PinEntryEditText passcodeField;

  /**
   * Protected so the generated subclass can store it in its setter and read it when computing the
   * fingerprint logo's visibility.
   */
  @Bindable
  protected ObservableBoolean mFingerPrintAuthAvailable;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is passed to the base
   * class as the number of observable slots.
   */
  protected FragmentLockscreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView fingerprintLogo, ImageView lockscreenLogo,
      PinEntryEditText passcodeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintLogo = fingerprintLogo;
    this.lockscreenLogo = lockscreenLogo;
    this.passcodeField = passcodeField;
  }

  /**
   * Implemented by the generated subclass, which registers the observable and schedules a rebind.
   */
  public abstract void setFingerPrintAuthAvailable(
      @Nullable ObservableBoolean fingerPrintAuthAvailable);

  @Nullable
  public ObservableBoolean getFingerPrintAuthAvailable() {
    return mFingerPrintAuthAvailable;
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this path ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id is fixed to fragment_lockscreen here.
    return (FragmentLockscreenBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_lockscreen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the view is not attached to anything; the caller adds
    // getRoot() itself.
    return (FragmentLockscreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_lockscreen, null, false, bindingComponent);
  }

  public static FragmentLockscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLockscreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from fragment_lockscreen instead of inflating a new one.
    return (FragmentLockscreenBinding)bind(bindingComponent, view, R.layout.fragment_lockscreen);
  }
}
