/*
 * Holds the two child bindings that a concrete subclass supplies: the included content layout's
 * binding and the toolbar. Both are fixed once at construction, and the component, root view and
 * local field count go to the ViewDataBinding base unchanged.
 */
package com.garnodex.bobby.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Binding base for the main layout: the toolbar and the included content_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ContentMainBinding contentMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    this.toolbar = toolbar;
  }
}
