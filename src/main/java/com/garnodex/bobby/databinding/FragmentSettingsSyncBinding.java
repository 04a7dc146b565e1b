/*
 * Holds the four views of the settings sync layout and offers static ways to inflate
 * fragment_settings_sync or bind an existing view to it. Each overload without a
 * DataBindingComponent supplies DataBindingUtil.getDefaultComponent() and delegates to its
 * counterpart.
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
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.SignInButton;
import com.garnodex.bobby.R;

public abstract class FragmentSettingsSyncBinding extends ViewDataBinding {
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView syncSubtitle;

  @NonNull
  public final Button uploadButton;

  /**
   * _localFieldCount is how many observed fields the subclass tracks;
   * FragmentSettingsSyncBindingImpl passes 0 because this layout declares no variables.
   */
  protected FragmentSettingsSyncBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button downloadButton, SignInButton signInButton,
      TextView syncSubtitle, Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.signInButton = signInButton;
    this.syncSubtitle = syncSubtitle;
    this.uploadButton = uploadButton;
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies
    // layout parameters in either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSettingsSyncBinding)DataBindingUtil.<FragmentSettingsSyncBinding>inflate(inflater, R.layout.fragment_settings_sync, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return (FragmentSettingsSyncBinding)DataBindingUtil.<FragmentSettingsSyncBinding>inflate(inflater, R.layout.fragment_settings_sync, null, false, bindingComponent);
  }

  public static FragmentSettingsSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsSyncBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an already inflated fragment_settings_sync layout; the cast
    // narrows the base-class result to this type.
    return (FragmentSettingsSyncBinding)bind(bindingComponent, view, R.layout.fragment_settings_sync);
  }
}
