/*
 * Abstract binding for the activity_new_subscription layout. It exposes each view with an id as a
 * public final field and holds two bindable variables, viewmodel and newsubscription. It provides
 * static inflate and bind factories that go through DataBindingUtil. A concrete subclass locates
 * the views, passes them to the constructor and implements the two setters that write the
 * protected fields. The getters simply return whatever was last stored in those fields.
 */
package com.garnodex.bobby.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Auto-generated class.
 */
public abstract class ActivityNewSubscriptionBinding extends ViewDataBinding {
    /**
     * Receives every view already located by the subclass, in this fixed parameter order, and
     * stores each one in the field of the same name. localFieldCount tells the base class how many
     * observable fields the subclass will register.
     */
    protected ActivityNewSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , android.widget.RelativeLayout addMainLayout
        , android.widget.RelativeLayout addMainLayoutFrame
        , android.widget.RelativeLayout addMoreLayout
        , android.widget.ScrollView addScrollebleLayout
        , android.widget.RelativeLayout addTopLayout
        , android.widget.RelativeLayout btnMoreOptions
        , android.widget.ImageView imageProviderLogo
        , android.widget.EditText inputSubAmount
        , android.widget.LinearLayout inputSubAmountBox
        , android.widget.LinearLayout inputSubAmountBoxInner
        , android.widget.TextView inputSubAmountCurrency
        , android.widget.ImageView inputSubColor
        , android.widget.EditText inputSubCurrency
        , android.widget.EditText inputSubCycle
        , android.widget.EditText inputSubDesc
        , android.widget.EditText inputSubDuration
        , android.widget.EditText inputSubFirstBill
        , android.widget.EditText inputSubName
        , android.widget.EditText inputSubRemindMe
        , android.widget.ImageView moreIcon
        , android.widget.TextView moreText
        , android.widget.LinearLayout rowColor
        , android.widget.LinearLayout rowCurrency
        , android.widget.LinearLayout rowCycle
        , android.widget.LinearLayout rowDesc
        , android.widget.LinearLayout rowDuration
        , android.widget.LinearLayout rowFirstBill
        , android.widget.LinearLayout rowName
        , android.widget.LinearLayout rowRemindMe
        , android.widget.TextView viewSubColor
        , android.widget.TextView viewSubCurrency
        , android.widget.TextView viewSubCycle
        , android.widget.TextView viewSubDesc
        , android.widget.TextView viewSubDuration
        , android.widget.TextView viewSubFirstBill
        , android.widget.TextView viewSubName
        , android.widget.TextView viewSubRemindMe
    ) {
        // The base class uses localFieldCount to size its per-field listener slots, so it must
        // match the ids the subclass passes to its registrations.
        super(bindingComponent, root, localFieldCount);
        this.addMainLayout = addMainLayout;
        this.addMainLayoutFrame = addMainLayoutFrame;
        this.addMoreLayout = addMoreLayout;
        this.addScrollebleLayout = addScrollebleLayout;
        this.addTopLayout = addTopLayout;
        this.btnMoreOptions = btnMoreOptions;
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
        this.moreIcon = moreIcon;
        this.moreText = moreText;
        this.rowColor = rowColor;
        this.rowCurrency = rowCurrency;
        this.rowCycle = rowCycle;
        this.rowDesc = rowDesc;
        this.rowDuration = rowDuration;
        this.rowFirstBill = rowFirstBill;
        this.rowName = rowName;
        this.rowRemindMe = rowRemindMe;
        this.viewSubColor = viewSubColor;
        this.viewSubCurrency = viewSubCurrency;
        this.viewSubCycle = viewSubCycle;
        this.viewSubDesc = viewSubDesc;
        this.viewSubDuration = viewSubDuration;
        this.viewSubFirstBill = viewSubFirstBill;
        this.viewSubName = viewSubName;
        this.viewSubRemindMe = viewSubRemindMe;
    }
    @NonNull
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent; this may be
        // null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_new_subscription and returns its binding.
        // When root is non-null but attachToRoot is false, root only supplies layout params and
        // the view stays detached.
        return android.databinding.DataBindingUtil.<ActivityNewSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.activity_new_subscription, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The overload without a parent also falls back to the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the inflated tree is returned detached and its layout
        // params are not resolved against any parent.
        return android.databinding.DataBindingUtil.<ActivityNewSubscriptionBinding>inflate(inflater, com.garnodex.bobby.R.layout.activity_new_subscription, null, false, bindingComponent);
    }
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of a layout inflated from activity_new_subscription, because
        // the layout id is passed so the matching binding class is created.
        return (com.garnodex.bobby.databinding.ActivityNewSubscriptionBinding) bind(bindingComponent, view, com.garnodex.bobby.R.layout.activity_new_subscription);
    }
    /**
     * Implemented by the concrete subclass, which stores the value in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel viewmodel);
    /**
     * Implemented by the concrete subclass, which stores the value in mNewsubscription.
     */
    public abstract void setNewsubscription(@Nullable com.garnodex.bobby.model.Subscription newsubscription);
    @Nullable
    public com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel getViewmodel() {
        // Returns null until setViewmodel has stored a value.
        return mViewmodel;
    }
    @Nullable
    public com.garnodex.bobby.model.Subscription getNewsubscription() {
        // Returns null until setNewsubscription has stored a value.
        return mNewsubscription;
    }

    @Bindable
    protected com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel mViewmodel;
    /**
     * Holds the subscription being edited; the subclass writes it through setNewsubscription.
     */
    @Bindable
    protected com.garnodex.bobby.model.Subscription mNewsubscription;

    /**
     * Every view field below is non-null and final, assigned once in the constructor and never
     * replaced.
     */
    @NonNull
    public final android.widget.RelativeLayout addMainLayout;
    @NonNull
    public final android.widget.RelativeLayout addMainLayoutFrame;
    @NonNull
    public final android.widget.RelativeLayout addMoreLayout;
    /**
     * The ScrollView wraps the form so that long content can scroll.
     */
    @NonNull
    public final android.widget.ScrollView addScrollebleLayout;
    @NonNull
    public final android.widget.RelativeLayout addTopLayout;
    /**
     * A RelativeLayout, not a Button; any click handling is attached to this container.
     */
    @NonNull
    public final android.widget.RelativeLayout btnMoreOptions;
    @NonNull
    public final android.widget.ImageView imageProviderLogo;
    /**
     * The input views are a mix of types: EditText for typed values, and ImageView or TextView
     * where a value is shown rather than typed.
     */
    @NonNull
    public final android.widget.EditText inputSubAmount;
    @NonNull
    public final android.widget.LinearLayout inputSubAmountBox;
    /**
     * A nested LinearLayout inside inputSubAmountBox, which holds the amount field.
     */
    @NonNull
    public final android.widget.LinearLayout inputSubAmountBoxInner;
    @NonNull
    public final android.widget.TextView inputSubAmountCurrency;
    /**
     * An ImageView, unlike the other inputSub fields, which are EditText.
     */
    @NonNull
    public final android.widget.ImageView inputSubColor;
    @NonNull
    public final android.widget.EditText inputSubCurrency;
    @NonNull
    public final android.widget.EditText inputSubCycle;
    @NonNull
    public final android.widget.EditText inputSubDesc;
    @NonNull
    public final android.widget.EditText inputSubDuration;
    @NonNull
    public final android.widget.EditText inputSubFirstBill;
    @NonNull
    public final android.widget.EditText inputSubName;
    @NonNull
    public final android.widget.EditText inputSubRemindMe;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.TextView moreText;
    /**
     * Each row field is a LinearLayout container, one per form entry.
     */
    @NonNull
    public final android.widget.LinearLayout rowColor;
    @NonNull
    public final android.widget.LinearLayout rowCurrency;
    @NonNull
    public final android.widget.LinearLayout rowCycle;
    @NonNull
    public final android.widget.LinearLayout rowDesc;
    @NonNull
    public final android.widget.LinearLayout rowDuration;
    @NonNull
    public final android.widget.LinearLayout rowFirstBill;
    @NonNull
    public final android.widget.LinearLayout rowName;
    @NonNull
    public final android.widget.LinearLayout rowRemindMe;
    /**
     * TextView counterparts to the inputSub fields, one per row.
     */
    @NonNull
    public final android.widget.TextView viewSubColor;
    @NonNull
    public final android.widget.TextView viewSubCurrency;
    @NonNull
    public final android.widget.TextView viewSubCycle;
    @NonNull
    public final android.widget.TextView viewSubDesc;
    @NonNull
    public final android.widget.TextView viewSubDuration;
    @NonNull
    public final android.widget.TextView viewSubFirstBill;
    @NonNull
    public final android.widget.TextView viewSubName;
    /**
     * Last view field; the constructor assigns it last as well.
     */
    @NonNull
    public final android.widget.TextView viewSubRemindMe;

}
