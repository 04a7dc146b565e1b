/*
 * Gives typed access to the views of layout activity_edit_subscription and holds its two data
 * variables. Thirty-four views are passed to the protected constructor and kept in final fields,
 * while mSubscription and mViewmodel stay mutable and are marked @Bindable. The abstract setters
 * leave it to a concrete subclass to decide how a new Subscription or
 * EditSubscriptionActivityViewModel reaches the views, and the getters return whatever those
 * fields hold. Static inflate and bind methods create the binding through DataBindingUtil and cast
 * it to this type.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garnodex.bobby.R;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel;

public abstract class ActivityEditSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteSubscription;

  @NonNull
  public final LinearLayout editBottomLayout;

  @NonNull
  public final ScrollView editMainLayout;

  @NonNull
  public final RelativeLayout editTopLayout;

  @NonNull
  public final ImageView imageProviderLogo;

  @NonNull
  public final EditText inputSubAmount;

  @NonNull
  public final LinearLayout inputSubAmountBox;

  @NonNull
  public final LinearLayout inputSubAmountBoxInner;

  @NonNull
  public final TextView inputSubAmountCurrency;

  @NonNull
  public final ImageView inputSubColor;

  @NonNull
  public final TextView inputSubCurrency;

  @NonNull
  public final EditText inputSubCycle;

  @NonNull
  public final EditText inputSubDesc;

  @NonNull
  public final EditText inputSubDuration;

  @NonNull
  public final EditText inputSubFirstBill;

  @NonNull
  public final EditText inputSubName;

  @NonNull
  public final EditText inputSubRemindMe;

  @NonNull
  public final LinearLayout rowColor;

  @NonNull
  public final LinearLayout rowCurrency;

  @NonNull
  public final LinearLayout rowCycle;

  @NonNull
  public final LinearLayout rowDesc;

  @NonNull
  public final LinearLayout rowDuration;

  @NonNull
  public final LinearLayout rowFirstBill;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowRemindMe;

  @NonNull
  public final TextView viewSubBilledIn;

  @NonNull
  public final TextView viewSubColor;

  @NonNull
  public final TextView viewSubCurrency;

  @NonNull
  public final TextView viewSubCycle;

  @NonNull
  public final TextView viewSubDesc;

  @NonNull
  public final TextView viewSubDuration;

  @NonNull
  public final TextView viewSubFirstBill;

  @NonNull
  public final TextView viewSubName;

  @NonNull
  public final TextView viewSubRemindMe;

  @Bindable
  protected Subscription mSubscription;

  @Bindable
  protected EditSubscriptionActivityViewModel mViewmodel;

  /**
   * Arguments arrive in a fixed order and are stored by position, and many share a type. A caller
   * that swaps inputSubCycle and inputSubDesc, both EditText, still compiles but ties each field
   * to the wrong view.
   */
  protected ActivityEditSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDeleteSubscription, LinearLayout editBottomLayout,
      ScrollView editMainLayout, RelativeLayout editTopLayout, ImageView imageProviderLogo,
      EditText inputSubAmount, LinearLayout inputSubAmountBox,
      LinearLayout inputSubAmountBoxInner, TextView inputSubAmountCurrency, ImageView inputSubColor,
      TextView inputSubCurrency, EditText inputSubCycle, EditText inputSubDesc,
      EditText inputSubDuration, EditText inputSubFirstBill, EditText inputSubName,
      EditText inputSubRemindMe, LinearLayout rowColor, LinearLayout rowCurrency,
      LinearLayout rowCycle, LinearLayout rowDesc, LinearLayout rowDuration,
      LinearLayout rowFirstBill, LinearLayout rowName, LinearLayout rowRemindMe,
      TextView viewSubBilledIn, TextView viewSubColor, TextView viewSubCurrency,
      TextView viewSubCycle, TextView viewSubDesc, TextView viewSubDuration,
      TextView viewSubFirstBill, TextView viewSubName, TextView viewSubRemindMe) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteSubscription = btnDeleteSubscription;
    this.editBottomLayout = editBottomLayout;
    this.editMainLayout = editMainLayout;
    this.editTopLayout = editTopLayout;
    this.imageProviderLogo = imageProviderLogo;
    this.inputSubAmount = inputSubAmount;
    this.inputSubAmountBox = inputSubAmountBox;
    this.inputSubAmountBoxInner = inputSubAmountBoxInner;
    this.inputSubAmountCurrency = inputSubAmountCurrency;
    this.inputSubColor = inputSubColor;
    this.inputSubCurrency = inputSubCurrency;
    this.inputSubCycle = inputSubCycle;
    this.inputSubDesc = inputSubDesc;
    this.inputSubDuration = inputSubDuration;
    this.inputSubFirstBill = inputSubFirstBill;
    this.inputSubName = inputSubName;
    this.inputSubRemindMe = inputSubRemindMe;
    this.rowColor = rowColor;
    this.rowCurrency = rowCurrency;
    this.rowCycle = rowCycle;
    this.rowDesc = rowDesc;
    this.rowDuration = rowDuration;
    this.rowFirstBill = rowFirstBill;
    this.rowName = rowName;
    this.rowRemindMe = rowRemindMe;
    this.viewSubBilledIn = viewSubBilledIn;
    this.viewSubColor = viewSubColor;
    this.viewSubCurrency = viewSubCurrency;
    this.viewSubCycle = viewSubCycle;
    this.viewSubDesc = viewSubDesc;
    this.viewSubDuration = viewSubDuration;
    this.viewSubFirstBill = viewSubFirstBill;
    this.viewSubName = viewSubName;
    this.viewSubRemindMe = viewSubRemindMe;
  }

  /**
   * Abstract, so the concrete binding decides how the new value is stored and when views refresh;
   * null is accepted.
   */
  public abstract void setSubscription(@Nullable Subscription subscription);

  /**
   * Returns mSubscription as last assigned, or null if nothing was set.
   */
  @Nullable
  public Subscription getSubscription() {
    return mSubscription;
  }

  /**
   * Same contract as setSubscription, for the EditSubscriptionActivityViewModel variable.
   */
  public abstract void setViewmodel(@Nullable EditSubscriptionActivityViewModel viewmodel);

  /**
   * Returns mViewmodel unchanged; it is null until a value is assigned.
   */
  @Nullable
  public EditSubscriptionActivityViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.activity_edit_subscription selects which binding DataBindingUtil builds, and the
    // cast gives callers the typed fields and variable setters.
    return (ActivityEditSubscriptionBinding)DataBindingUtil.<ActivityEditSubscriptionBinding>inflate(inflater, R.layout.activity_edit_subscription, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates the layout detached with no parent, so the caller must attach binding.getRoot().
   */
  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditSubscriptionBinding)DataBindingUtil.<ActivityEditSubscriptionBinding>inflate(inflater, R.layout.activity_edit_subscription, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default binding component.
   */
  public static ActivityEditSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to bind picks the binding type, so the view must come from
   * activity_edit_subscription.
   */
  public static ActivityEditSubscriptionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityEditSubscriptionBinding)bind(bindingComponent, view, R.layout.activity_edit_subscription);
  }
}
