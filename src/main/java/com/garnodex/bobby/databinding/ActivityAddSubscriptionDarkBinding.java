/*
 * Gives typed access to the views of layout activity_add_subscription_dark through nine final
 * fields, set once by the protected constructor from a concrete subclass. It declares the same
 * field names and types as ActivityAddSubscriptionBinding. Both types extend only ViewDataBinding,
 * so code written against one type cannot accept the other. The static inflate and bind methods
 * route through DataBindingUtil, using the default binding component unless one is given, and cast
 * the result to this type.
 */
package com.garnodex.bobby.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garnodex.bobby.R;

public abstract class ActivityAddSubscriptionDarkBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCreateCostumeSub;

  @NonNull
  public final ViewPager container;

  /**
   * Root view of the dark layout, filled from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final CoordinatorLayout mainContentAddSubscription;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each argument is stored unchanged; _localFieldCount goes to ViewDataBinding as the count of
   * observed fields.
   */
  protected ActivityAddSubscriptionDarkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button btnCreateCostumeSub, ViewPager container,
      CoordinatorLayout mainContentAddSubscription, TabItem tabItem, TabItem tabItem2,
      RelativeLayout tabLayout, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnCreateCostumeSub = btnCreateCostumeSub;
    this.container = container;
    this.mainContentAddSubscription = mainContentAddSubscription;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityAddSubscriptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubscriptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.activity_add_subscription_dark is what makes DataBindingUtil build the dark binding
    // class here.
    return (ActivityAddSubscriptionDarkBinding)DataBindingUtil.<ActivityAddSubscriptionDarkBinding>inflate(inflater, R.layout.activity_add_subscription_dark, root, attachToRoot, bindingComponent);
  }

  /**
   * Without a parent the inflated view stays detached, and the caller must add binding.getRoot()
   * to a view tree.
   */
  @NonNull
  public static ActivityAddSubscriptionDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubscriptionDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddSubscriptionDarkBinding)DataBindingUtil.<ActivityAddSubscriptionDarkBinding>inflate(inflater, R.layout.activity_add_subscription_dark, null, false, bindingComponent);
  }

  public static ActivityAddSubscriptionDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for a view inflated from the dark layout; the layout id passed to bind picks the binding
   * type before the cast.
   */
  public static ActivityAddSubscriptionDarkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityAddSubscriptionDarkBinding)bind(bindingComponent, view, R.layout.activity_add_subscription_dark);
  }
}
