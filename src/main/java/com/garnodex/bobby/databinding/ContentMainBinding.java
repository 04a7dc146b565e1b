package com.garnodex.bobby.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding base for content_main, the container the main screen's fragments are shown in.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  /**
   * Declares no views of its own; only the root reaches ViewDataBinding.
   */
  protected ContentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
