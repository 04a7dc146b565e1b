/*
 * Declares the views and bindable variables of the subscriptions layout. It holds fifteen view
 * references passed in by the subclass constructor and three variables (subscription list,
 * currency list and view model), each with an abstract setter and a plain getter. It also offers
 * static inflate and bind entry points for fragment_subscriptions. Callers get an instance through
 * inflate or bind and then set the variables. The setters in FragmentSubscriptionsBindingImpl
 * store each value in the protected field that the matching getter returns.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel;

public abstract class FragmentSubscriptionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addSubscription;

  @NonNull
  public final LinearLayout expensesMainBox;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutNoSubs;

  @NonNull
  public final LinearLayout layoutSubs;

  @NonNull
  public final FrameLayout layoutSubsBottom;

  @NonNull
  public final RelativeLayout mainLayoutSubscriptions;

  @NonNull
  public final RecyclerView recyclerviewSubscriptions;

  @NonNull
  public final TextView subTitleEmptySubs;

  @NonNull
  public final TextView titleEmptySubs;

  @NonNull
  public final TextView titleExpenses;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final LinearLayout totalExpensesBox;

  @NonNull
  public final TextView totalText;

  @Bindable
  protected ObservableList<Subscription> mSubscriptionlist;

  @Bindable
  protected ObservableList<Currency> mCurrencylistlist;

  /**
   * Read by FragmentSubscriptionsBindingImpl when a click arrives, not while views are updated.
   */
  @Bindable
  protected SubscriptionFragmentViewModel mViewmodel;

  /**
   * The view arguments arrive in the same order as the fields above; _localFieldCount is 3 in the
   * Impl, one per observed variable.
   */
  protected FragmentSubscriptionsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addSubscription, LinearLayout expensesMainBox,
      FloatingActionButton fab, ImageView imageViewLogo, LinearLayout layoutNoSubs,
      LinearLayout layoutSubs, FrameLayout layoutSubsBottom, RelativeLayout mainLayoutSubscriptions,
      RecyclerView recyclerviewSubscriptions, TextView subTitleEmptySubs, TextView titleEmptySubs,
      TextView titleExpenses, TextView totalAmount, LinearLayout totalExpensesBox,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubscription = addSubscription;
    this.expensesMainBox = expensesMainBox;
    this.fab = fab;
    this.imageViewLogo = imageViewLogo;
    this.layoutNoSubs = layoutNoSubs;
    this.layoutSubs = layoutSubs;
    this.layoutSubsBottom = layoutSubsBottom;
    this.mainLayoutSubscriptions = mainLayoutSubscriptions;
    this.recyclerviewSubscriptions = recyclerviewSubscriptions;
    this.subTitleEmptySubs = subTitleEmptySubs;
    this.titleEmptySubs = titleEmptySubs;
    this.titleExpenses = titleExpenses;
    this.totalAmount = totalAmount;
    this.totalExpensesBox = totalExpensesBox;
    this.totalText = totalText;
  }

  /**
   * FragmentSubscriptionsBindingImpl registers the list for change events, marks it dirty and
   * schedules a rebind.
   */
  public abstract void setSubscriptionlist(@Nullable ObservableList<Subscription> Subscriptionlist);

  @Nullable
  public ObservableList<Subscription> getSubscriptionlist() {
    return mSubscriptionlist;
  }

  public abstract void setCurrencylistlist(@Nullable ObservableList<Currency> Currencylistlist);

  @Nullable
  public ObservableList<Currency> getCurrencylistlist() {
    return mCurrencylistlist;
  }

  /**
   * In the Impl, the view model receives the expense-period clicks from the title, the totals box
   * and the total text.
   */
  public abstract void setViewmodel(@Nullable SubscriptionFragmentViewModel Viewmodel);

  @Nullable
  public SubscriptionFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree is added to root, and a
    // non-null root supplies layout parameters either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSubscriptionsBinding)DataBindingUtil.<FragmentSubscriptionsBinding>inflate(inflater, R.layout.fragment_subscriptions, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return (FragmentSubscriptionsBinding)DataBindingUtil.<FragmentSubscriptionsBinding>inflate(inflater, R.layout.fragment_subscriptions, null, false, bindingComponent);
  }

  public static FragmentSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubscriptionsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root of an already inflated fragment_subscriptions layout; the cast
    // narrows the base-class result.
    return (FragmentSubscriptionsBinding)bind(bindingComponent, view, R.layout.fragment_subscriptions);
  }
}
