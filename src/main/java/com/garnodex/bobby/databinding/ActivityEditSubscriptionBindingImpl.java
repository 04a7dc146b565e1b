/*
 * Keeps an edit-subscription screen in step with a Subscription model and an
 * EditSubscriptionActivityViewModel. Setting either variable, or a change reported by an observed
 * object, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads only the subscription properties whose bits are set, and writes them into the
 * views. Clicks from twenty views go to _internalCallbackOnClick, keyed by an integer id, which
 * calls picker and delete methods on the viewmodel. Three text watchers copy the amount,
 * description and name fields back into the subscription, and every access to mDirtyFlags is
 * guarded by synchronized(this).
 */
package com.garnodex.bobby.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

public class ActivityEditSubscriptionBindingImpl extends ActivityEditSubscriptionBinding implements com.garnodex.bobby.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to fixed slots 27 to 34 of
     * the bindings array. Views with expressions take slots 0 to 26, which gives the array size of
     * 35 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_top_layout, 27);
        sViewsWithIds.put(R.id.input_sub_amount_box, 28);
        sViewsWithIds.put(R.id.input_sub_amount_box_inner, 29);
        sViewsWithIds.put(R.id.edit_bottom_layout, 30);
        sViewsWithIds.put(R.id.row_name, 31);
        sViewsWithIds.put(R.id.view_sub_name, 32);
        sViewsWithIds.put(R.id.row_desc, 33);
        sViewsWithIds.put(R.id.view_sub_desc, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mViewSubColorCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewSubRemindMeCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubCurrencyCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewSubFirstBillCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewSubCurrencyCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubColorCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowCycleCallback;
    @Nullable
    private final android.view.View.OnClickListener mBtnDeleteSubscriptionCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubFirstBillCallback;
    @Nullable
    private final android.view.View.OnClickListener mImageProviderLogoCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubDurationCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubRemindMeCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowRemindMeCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowColorCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowCurrencyCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowDurationCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewSubDurationCallback;
    @Nullable
    private final android.view.View.OnClickListener mViewSubCycleCallback;
    @Nullable
    private final android.view.View.OnClickListener mRowFirstBillCallback;
    @Nullable
    private final android.view.View.OnClickListener mInputSubCycleCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the inflated view tree and fills a 35-slot array,
     * which the private constructor then splits into typed view fields.
     */
    public ActivityEditSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityEditSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observation slots: 0 viewmodel, 1 subscription, 2 duration, 3
        // billing reminder, 4 billing interval. The casts must match the view types in the layout,
        // or construction fails with a ClassCastException; slot 0 is the root FrameLayout and is
        // kept locally.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are not
        // left on the views after binding.
        this.btnDeleteSubscription.setTag(null);
        this.editMainLayout.setTag(null);
        this.imageProviderLogo.setTag(null);
        this.inputSubAmount.setTag(null);
        this.inputSubAmountCurrency.setTag(null);
        this.inputSubColor.setTag(null);
        this.inputSubCurrency.setTag(null);
        this.inputSubCycle.setTag(null);
        this.inputSubDesc.setTag(null);
        this.inputSubDuration.setTag(null);
        this.inputSubFirstBill.setTag(null);
        this.inputSubName.setTag(null);
        this.inputSubRemindMe.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowColor.setTag(null);
        this.rowCurrency.setTag(null);
        this.rowCycle.setTag(null);
        this.rowDuration.setTag(null);
        this.rowFirstBill.setTag(null);
        this.rowRemindMe.setTag(null);
        this.viewSubBilledIn.setTag(null);
        this.viewSubColor.setTag(null);
        this.viewSubCurrency.setTag(null);
        this.viewSubCycle.setTag(null);
        this.viewSubDuration.setTag(null);
        this.viewSubFirstBill.setTag(null);
        this.viewSubRemindMe.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mViewSubColorCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 3);
        // Each callback carries a source id that _internalCallbackOnClick switches on. The row,
        // view and input of one setting share a consecutive id group, for example 2 to 4 for
        // color, so all three open the same picker; 1 is the logo and 20 is the delete button.
        mViewSubRemindMeCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 15);
        mInputSubCurrencyCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 19);
        mViewSubFirstBillCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 6);
        mViewSubCurrencyCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 18);
        mInputSubColorCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 4);
        mRowCycleCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 8);
        mBtnDeleteSubscriptionCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 20);
        mInputSubFirstBillCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 7);
        mImageProviderLogoCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 1);
        mInputSubDurationCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 13);
        mInputSubRemindMeCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 16);
        mRowRemindMeCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 14);
        mRowColorCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 2);
        mRowCurrencyCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 17);
        mRowDurationCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 11);
        mViewSubDurationCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 12);
        mViewSubCycleCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 9);
        mRowFirstBillCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 5);
        mInputSubCycleCallback = new com.garnodex.bobby.generated.callback.OnClickListener(this, 10);
        // Schedules the first full bind; the listener wiring in executeBindings depends on the
        // 0x1000 bit this sets.
        invalidateAll();
    }

    /**
     * Assigns 0x1000 rather than OR-ing it in. Every view mask in executeBindings includes 0x1000,
     * so this one bit refreshes every view and also re-attaches all click listeners and text
     * watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings. This binding has no included child
     * bindings, so nothing else needs checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids that this layout does not declare, so the caller can tell that the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewmodel, 10: subscription
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel) variable);
        }
        else if (BR.subscription == variableId) {
            setSubscription((com.garnodex.bobby.model.Subscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation slot 0 to the new viewmodel, or to nothing if it is null, before storing
     * it, so later notifications arrive at onFieldChange with localFieldId 0. Bit 0x1 appears in
     * none of the view masks in executeBindings, so a new viewmodel rewrites no views; the click
     * handlers read mViewmodel at click time instead.
     */
    @Override
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel Viewmodel) {
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    /**
     * Re-points observation slot 1. Bit 0x2 is in every subscription mask in executeBindings, so
     * replacing the subscription refreshes every view derived from it and re-points slots 2 to 4
     * to its child objects.
     */
    @Override
    public void setSubscription(@Nullable com.garnodex.bobby.model.Subscription Subscription) {
        updateRegistration(1, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    /**
     * Dispatches a change notification by observation slot to the matching handler. A true result
     * tells the base class that a dirty bit was set and a rebind is needed; slots outside 0 to 4
     * report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel) object, fieldId);
            case 1 :
                return onChangeSubscription((com.garnodex.bobby.model.Subscription) object, fieldId);
            case 2 :
                return onChangeSubscriptionDuration((com.garnodex.bobby.model.Duration) object, fieldId);
            case 3 :
                return onChangeSubscriptionBillingReminderDateComponents((com.garnodex.bobby.model.RemindMe) object, fieldId);
            case 4 :
                return onChangeSubscriptionBillingInterval((com.garnodex.bobby.model.BillingInterval) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Notifications for single viewmodel properties
     * return false and leave the views as they are.
     */
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // maps the changed property id of the subscription to its dirty flag
    private boolean onChangeSubscription(com.garnodex.bobby.model.Subscription Subscription, int fieldId) {
        // A whole-object change sets 0x2 and refreshes everything. A single property sets only its
        // own bit: for example BR.name sets 0x200, and in executeBindings only the 0x1202 mask
        // matches it, so only inputSubName is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.color) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.logoResource) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.currencyCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.billingRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.firstBillingDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.billingInterval) {
            // Shares 0x10 with a whole-object change in slot 4, so both a new BillingInterval
            // instance and a change inside the current one refresh inputSubCycle.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            // Shares 0x4 with slot 2's whole-object change, so both paths lead to the same
            // duration refresh.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.billingReminderDateComponents) {
            // Shares 0x8 with slot 3's whole-object change, so both paths lead to the same
            // reminder refresh.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires while slot 2 observes the subscription's current Duration. Only BR._all sets 0x4,
     * which makes the duration text be re-read.
     */
    private boolean onChangeSubscriptionDuration(com.garnodex.bobby.model.Duration SubscriptionDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires while slot 3 observes the current RemindMe object. Only BR._all is acted on, setting
     * 0x8.
     */
    private boolean onChangeSubscriptionBillingReminderDateComponents(com.garnodex.bobby.model.RemindMe SubscriptionBillingReminderDateComponents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires while slot 4 observes the current BillingInterval. Only BR._all is acted on, setting
     * 0x10.
     */
    private boolean onChangeSubscriptionBillingInterval(com.garnodex.bobby.model.BillingInterval SubscriptionBillingInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the pending bits and clears them under the lock. A change that arrives during this
     * pass then sets fresh bits and schedules another pass instead of being lost. With a null
     * subscription the locals keep their defaults: null text, a color of 0, a logo resource of 0
     * and a rate of 0.0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subscriptionCurrencyCodeSymbolString = null;
        java.lang.String subscriptionDurationToString = null;
        double subscriptionBillingRate = 0.0;
        com.garnodex.bobby.model.Duration subscriptionDuration = null;
        java.lang.String subscriptionDesc = null;
        java.lang.String subscriptionBillingIntervalToString = null;
        java.lang.String nextBillingInPeriod = null;
        java.lang.String subscriptionFirstBillingDate = null;
        com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel viewmodel = mViewmodel;
        com.garnodex.bobby.model.RemindMe subscriptionBillingReminderDateComponents = null;
        java.lang.String subscriptionBillingReminderDateComponentsToString = null;
        java.lang.String subscriptionCurrencyCodeToString = null;
        com.garnodex.bobby.model.Subscription subscription = mSubscription;
        java.lang.String billedInText = null;
        java.lang.String subscriptionName = null;
        int subscriptionLogoResource = 0;
        int subscriptionColor = 0;

        // 0x1ffe covers bits 0x2 through 0x1000. When only the viewmodel bit 0x1 is set, all the
        // reads are skipped.
        if ((dirtyFlags & 0x1ffeL) != 0) {


            // Runs for a currency change (0x80), a new subscription (0x2) or a full invalidation
            // (0x1000).
            if ((dirtyFlags & 0x1082L) != 0) {
                    // read subscription
                    com.garnodex.bobby.model.Currency subscriptionCurrencyCode = null;
                    java.lang.String subscriptionCurrencyCodeSymbol = null;
                if (subscription != null) {
                    // read subscription.currencyCode
                    subscriptionCurrencyCode = subscription.getCurrencyCode();
                }


                if (subscriptionCurrencyCode != null) {
                    // read subscription.currencyCode.toString()
                    subscriptionCurrencyCodeToString = subscriptionCurrencyCode.toString();
                    // read subscription.currencyCode.symbol
                    subscriptionCurrencyCodeSymbol = subscriptionCurrencyCode.getSymbol();
                }
                // String concatenation turns a null symbol into "null ", so a missing currency
                // shows that text. A symbol of "$" gives "$ ", which sits in front of the amount.
                subscriptionCurrencyCodeSymbolString = subscriptionCurrencyCodeSymbol+" ";
            }
            if ((dirtyFlags & 0x1022L) != 0) {

                    if (subscription != null) {
                        // read subscription.color
                        subscriptionColor = subscription.getColor();
                    }
            }
            if ((dirtyFlags & 0x1102L) != 0) {

                    if (subscription != null) {
                        // read subscription.billingRate
                        subscriptionBillingRate = subscription.getBillingRate();
                    }
            }
            // Re-registers slot 2 on every pass that reads the duration, because a new
            // subscription can bring a different Duration object. Passing null stops observing the
            // old one.
            if ((dirtyFlags & 0x1006L) != 0) {

                    if (subscription != null) {
                        // read subscription.duration
                        subscriptionDuration = subscription.getDuration();
                    }
                updateRegistration(2, subscriptionDuration);


                if (subscriptionDuration != null) {
                    // read subscription.duration.toString()
                    subscriptionDurationToString = subscriptionDuration.toString();
                }
            }
            if ((dirtyFlags & 0x1042L) != 0) {

                    if (subscription != null) {
                        // read subscription.logoResource
                        subscriptionLogoResource = subscription.getLogoResource();
                    }
            }
            // Re-points slot 3 to the subscription's current RemindMe object for the same reason,
            // so changes inside it keep reaching this binding.
            if ((dirtyFlags & 0x100aL) != 0) {

                    if (subscription != null) {
                        // read subscription.billingReminderDateComponents
                        subscriptionBillingReminderDateComponents = subscription.getBillingReminderDateComponents();
                    }
                updateRegistration(3, subscriptionBillingReminderDateComponents);


                if (subscriptionBillingReminderDateComponents != null) {
                    // read subscription.billingReminderDateComponents.toString()
                    subscriptionBillingReminderDateComponentsToString = subscriptionBillingReminderDateComponents.toString();
                }
            }
            if ((dirtyFlags & 0x1202L) != 0) {

                    if (subscription != null) {
                        // read subscription.name
                        subscriptionName = subscription.getName();
                    }
            }
            // nextBillingInPeriod has no bit of its own. The "Billed in " text is recomputed only
            // on a new subscription or a full invalidation, not when firstBillingDate (0x800)
            // changes. A null period gives "Billed in null".
            if ((dirtyFlags & 0x1002L) != 0) {

                    if (subscription != null) {
                        // read subscription.nextBillingInPeriod
                        nextBillingInPeriod = subscription.getNextBillingInPeriod();
                    }


                    // read ("Billed in ") + (subscription.nextBillingInPeriod)
                    billedInText = ("Billed in ") + (nextBillingInPeriod);
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (subscription != null) {
                        // read subscription.firstBillingDate
                        subscriptionFirstBillingDate = subscription.getFirstBillingDate();
                    }
            }
            if ((dirtyFlags & 0x1402L) != 0) {

                    if (subscription != null) {
                        // read subscription.desc
                        subscriptionDesc = subscription.getDesc();
                    }
            }
            // Re-points slot 4 to the current BillingInterval, so changes inside it reach
            // onChangeSubscriptionBillingInterval.
            if ((dirtyFlags & 0x1012L) != 0) {

                    // read subscription.billingInterval
                    com.garnodex.bobby.model.BillingInterval subscriptionBillingInterval = null;
                    if (subscription != null) {
                        subscriptionBillingInterval = subscription.getBillingInterval();
                    }
                updateRegistration(4, subscriptionBillingInterval);


                if (subscriptionBillingInterval != null) {
                    // read subscription.billingInterval.toString()
                    subscriptionBillingIntervalToString = subscriptionBillingInterval.toString();
                }
            }
        }
        // Only invalidateAll sets 0x1000, so click listeners and text watchers are wired once per
        // full invalidation rather than on every property change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnDeleteSubscription.setOnClickListener(mBtnDeleteSubscriptionCallback);
            this.imageProviderLogo.setOnClickListener(mImageProviderLogoCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubAmount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubAmountandroidTextAttrChanged);
            this.inputSubColor.setOnClickListener(mInputSubColorCallback);
            this.inputSubCurrency.setOnClickListener(mInputSubCurrencyCallback);
            this.inputSubCycle.setOnClickListener(mInputSubCycleCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubDesc, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubDescandroidTextAttrChanged);
            this.inputSubDuration.setOnClickListener(mInputSubDurationCallback);
            this.inputSubFirstBill.setOnClickListener(mInputSubFirstBillCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubNameandroidTextAttrChanged);
            this.inputSubRemindMe.setOnClickListener(mInputSubRemindMeCallback);
            this.rowColor.setOnClickListener(mRowColorCallback);
            this.rowCurrency.setOnClickListener(mRowCurrencyCallback);
            this.rowCycle.setOnClickListener(mRowCycleCallback);
            this.rowDuration.setOnClickListener(mRowDurationCallback);
            this.rowFirstBill.setOnClickListener(mRowFirstBillCallback);
            this.rowRemindMe.setOnClickListener(mRowRemindMeCallback);
            this.viewSubColor.setOnClickListener(mViewSubColorCallback);
            this.viewSubCurrency.setOnClickListener(mViewSubCurrencyCallback);
            this.viewSubCycle.setOnClickListener(mViewSubCycleCallback);
            this.viewSubDuration.setOnClickListener(mViewSubDurationCallback);
            this.viewSubFirstBill.setOnClickListener(mViewSubFirstBillCallback);
            this.viewSubRemindMe.setOnClickListener(mViewSubRemindMeCallback);
        }
        // The color int is wrapped in a drawable and used as the background of the main layout.
        if ((dirtyFlags & 0x1022L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.editMainLayout, android.databinding.adapters.Converters.convertColorToDrawable(subscriptionColor));
        }
        if ((dirtyFlags & 0x1042L) != 0) {

            // The logo view is set by ProviderBinder.setImageResource from the integer resource
            // read above, which is 0 when there is no subscription.
            com.garnodex.bobby.binders.ProviderBinder.setImageResource(this.imageProviderLogo, subscriptionLogoResource);
        }
        if ((dirtyFlags & 0x1102L) != 0) {

            // The amount is set by ProviderBinder.setText from the double read above, which is 0.0
            // when there is no subscription.
            com.garnodex.bobby.binders.ProviderBinder.setText(this.inputSubAmount, subscriptionBillingRate);
        }
        // Both views share mask 0x1082, because the symbol and the currency name come from the
        // same Currency object.
        if ((dirtyFlags & 0x1082L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubAmountCurrency, subscriptionCurrencyCodeSymbolString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubCurrency, subscriptionCurrencyCodeToString);
        }
        if ((dirtyFlags & 0x1012L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubCycle, subscriptionBillingIntervalToString);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubDesc, subscriptionDesc);
        }
        if ((dirtyFlags & 0x1006L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubDuration, subscriptionDurationToString);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubFirstBill, subscriptionFirstBillingDate);
        }
        if ((dirtyFlags & 0x1202L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubName, subscriptionName);
        }
        // Uses the same mask as the read block, so the reminder text is written only on passes
        // where it was recomputed.
        if ((dirtyFlags & 0x100aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubRemindMe, subscriptionBillingReminderDateComponentsToString);
        }
        // Matches the 0x1002 mask of the block that built billedInText.
        if ((dirtyFlags & 0x1002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewSubBilledIn, billedInText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewmodel at click time, so a viewmodel set after binding still gets clicks
        // without a rebind. While it is null, every click is ignored.
        com.garnodex.bobby.viewmodel.EditSubscriptionActivityViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                if (viewmodel != null) {
                    viewmodel.showIconPicker(callbackArg_0);
                }
                break;
            }
            // Color row, color label and color input share one handler, and the clicked view is
            // passed through.
            case 2:
            case 3:
            case 4: {
                if (viewmodel != null) {
                    viewmodel.showColorPicker(callbackArg_0);
                }
                break;
            }
            // Ids 5 to 7, the first-bill row, label and input, all open the time picker dialog.
            case 5:
            case 6:
            case 7: {
                if (viewmodel != null) {
                    viewmodel.showTimePickerDialog(callbackArg_0);
                }
                break;
            }
            case 8:
            case 9:
            case 10: {
                if (viewmodel != null) {
                    viewmodel.showCyclePickerDialog(callbackArg_0);
                }
                break;
            }
            case 11:
            case 12:
            case 13: {
                if (viewmodel != null) {
                    viewmodel.showDurationPickerDialog(callbackArg_0);
                }
                break;
            }
            case 14:
            case 15:
            case 16: {
                if (viewmodel != null) {
                    viewmodel.showRemindMePickerDialog(callbackArg_0);
                }
                break;
            }
            case 17:
            case 18:
            case 19: {
                if (viewmodel != null) {
                    viewmodel.showCurrencyPickerDialog(callbackArg_0);
                }
                break;
            }
            // The delete button calls pressedOnDelete without passing the clicked view.
            case 20: {
                if (viewmodel != null) {
                    viewmodel.pressedOnDelete();
                }
                break;
            }
        }
    }
    /**
     * Reverse binding from the amount field. The value is parsed by ProviderBinder.getDoubleText and
     * dropped when no subscription is set.
     */
    private InverseBindingListener inputSubAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            double callbackArg_0 = com.garnodex.bobby.binders.ProviderBinder.getDoubleText(inputSubAmount);

            // Takes the subscription at change time, so typing after setSubscription(null) changes
            // nothing.
            com.garnodex.bobby.model.Subscription subscription = mSubscription;

            if (subscription != null) {
                // If Subscription reports BR.billingRate from this setter, onChangeSubscription
                // sets 0x100 and the next pass writes the parsed value back into inputSubAmount.
                subscription.setBillingRate(callbackArg_0);
            }
            
        }
    };
    /**
     * Copies the description field's current text into subscription.desc on each edit, and drops
     * it while no subscription is set. Attached in the 0x1000 block of executeBindings.
     */
    private InverseBindingListener inputSubDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputSubDesc);

            com.garnodex.bobby.model.Subscription subscription = mSubscription;

            if (subscription != null) {
                subscription.setDesc(callbackArg_0);
            }
            
        }
    };
    private InverseBindingListener inputSubNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Takes the name field's text as a String on each edit before it is stored.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputSubName);

            com.garnodex.bobby.model.Subscription subscription = mSubscription;

            if (subscription != null) {
                // If Subscription reports BR.name from setName, bit 0x200 is set and the next pass
                // writes the same text back into inputSubName.
                subscription.setName(callbackArg_0);
            }
            
        }
    };
}
