/*
 * Binds a new-subscription form to a Subscription model and a NewSubscriptionActivityViewModel.
 * Setters and observer callbacks turn each change into a bit in mDirtyFlags. executeBindings later
 * takes and clears those bits under the instance lock, rereads only the affected model values and
 * writes only the matching views. Four InverseBindingListener fields copy edited text back into
 * the current Subscription. Twenty click listeners send taps on rows, labels and inputs to picker
 * methods on the view model through _internalCallbackOnClick. The constructor must end with
 * invalidateAll, because the first pass needs the full-rebind bit, and that bit is the only one
 * that attaches the listeners.
 */
package com.garnodex.bobby.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;
import com.garnodex.bobby.binders.ProviderBinder;
import com.garnodex.bobby.model.BillingInterval;
import com.garnodex.bobby.model.Currency;
import com.garnodex.bobby.model.Duration;
import com.garnodex.bobby.model.RemindMe;
import com.garnodex.bobby.model.Subscription;
import com.garnodex.bobby.viewmodel.NewSubscriptionActivityViewModel;

/**
 * Passes itself to each OnClickListener built in the constructor, together with a numeric id, and
 * _internalCallbackOnClick switches on those same ids. The view fields it writes to, such as
 * addMainLayout, inputSubAmount and rowColor, and the model fields mNewsubscription and
 * mViewmodel, are not declared here, so they come from ActivityNewSubscriptionBinding.
 */
public class ActivityNewSubscriptionBindingImpl extends ActivityNewSubscriptionBinding implements com.garnodex.bobby.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block and passed to mapBindings as its included-layouts argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps eleven view ids to fixed slots 26 through 36 of the 37-slot array that mapBindings
     * fills; the private constructor then casts those slots to the matching field types.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.add_main_layout_frame lands in bindings[26], which the private constructor
        // casts to a RelativeLayout for the superclass.
        sViewsWithIds.put(R.id.add_main_layout_frame, 26);
        sViewsWithIds.put(R.id.add_top_layout, 27);
        sViewsWithIds.put(R.id.input_sub_amount_box, 28);
        sViewsWithIds.put(R.id.input_sub_amount_box_inner, 29);
        sViewsWithIds.put(R.id.row_name, 30);
        sViewsWithIds.put(R.id.view_sub_name, 31);
        sViewsWithIds.put(R.id.row_desc, 32);
        sViewsWithIds.put(R.id.view_sub_desc, 33);
        sViewsWithIds.put(R.id.add_more_layout, 34);
        sViewsWithIds.put(R.id.more_text, 35);
        sViewsWithIds.put(R.id.more_icon, 36);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each mCallbackN field is assigned once in the constructor with id N, so the field name, the
     * id and the case in _internalCallbackOnClick agree; N runs from 1 to 20 with no gaps.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputSubAmountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the amount field's text changes. ProviderBinder.getDoubleText converts the
        // text to a double, and the value goes to whichever subscription is current at that
        // moment; with no subscription set the edit is dropped and nothing else happens.
        @Override
        public void onChange() {
            // Inverse of newsubscription.billingRate
            //         is newsubscription.setBillingRate((double) callbackArg_0)
            double callbackArg_0 = ProviderBinder.getDoubleText(inputSubAmount);
            // localize variables for thread safety
            // newsubscription
            Subscription newsubscription = mNewsubscription;
            // newsubscription != null
            boolean newsubscriptionJavaLangObjectNull = false;



            newsubscriptionJavaLangObjectNull = (newsubscription) != (null);
            if (newsubscriptionJavaLangObjectNull) {




                // If setBillingRate notifies BR.billingRate, onChangeNewsubscription sets bit
                // 0x100 and the next pass writes the rate back into inputSubAmount through
                // ProviderBinder.setText.
                newsubscription.setBillingRate(((double) callbackArg_0));
            }
        }
    };
    /**
     * Copies the description text into the subscription through setDesc as a String read with
     * TextViewBindingAdapter.getTextString, with no conversion; like the amount handler, it does
     * nothing while mNewsubscription is null.
     */
    private InverseBindingListener inputSubDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newsubscription.desc
            //         is newsubscription.setDesc((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSubDesc);
            // localize variables for thread safety
            // newsubscription != null
            boolean newsubscriptionJavaLangObjectNull = false;
            // newsubscription
            Subscription newsubscription = mNewsubscription;



            newsubscriptionJavaLangObjectNull = (newsubscription) != (null);
            if (newsubscriptionJavaLangObjectNull) {




                newsubscription.setDesc((callbackArg_0));
            }
        }
    };
    /**
     * Copies the first-billing field's text into setFirstBillingDate as a plain String.
     * inputSubFirstBill also has a click listener with id 7, so that field gets both picker clicks
     * and this text watcher.
     */
    private InverseBindingListener inputSubFirstBillandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newsubscription.firstBillingDate
            //         is newsubscription.setFirstBillingDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSubFirstBill);
            // localize variables for thread safety
            // newsubscription != null
            boolean newsubscriptionJavaLangObjectNull = false;
            // newsubscription
            Subscription newsubscription = mNewsubscription;



            newsubscriptionJavaLangObjectNull = (newsubscription) != (null);
            if (newsubscriptionJavaLangObjectNull) {




                newsubscription.setFirstBillingDate((callbackArg_0));
            }
        }
    };
    /**
     * Copies the name field's text into setName under the same rule: the subscription is read once
     * into a local, and the write is skipped when it is null.
     */
    private InverseBindingListener inputSubNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of newsubscription.name
            //         is newsubscription.setName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputSubName);
            // localize variables for thread safety
            // newsubscription != null
            boolean newsubscriptionJavaLangObjectNull = false;
            // newsubscription
            Subscription newsubscription = mNewsubscription;



            newsubscriptionJavaLangObjectNull = (newsubscription) != (null);
            if (newsubscriptionJavaLangObjectNull) {




                newsubscription.setName((callbackArg_0));
            }
        }
    };

    /**
     * Entry point for an inflated root: mapBindings walks the view tree and returns a 37-slot
     * array, indexes 0 to 36, which the private constructor unpacks into typed fields.
     */
    public ActivityNewSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each array slot to the superclass, cast to its view type. The 5 matches the observed
     * slots 0 to 4 that updateRegistration and onFieldChange use. It then clears view tags, links
     * the root, builds the click listeners and requests the first full bind, in that order.
     */
    private ActivityNewSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            );
        // Resets each bound view's tag to null now that mapBindings has placed the view in the
        // array, so the layout's marker tags do not stay on the views.
        this.addMainLayout.setTag(null);
        this.addScrollebleLayout.setTag(null);
        this.btnMoreOptions.setTag(null);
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
        this.rowColor.setTag(null);
        this.rowCurrency.setTag(null);
        this.rowCycle.setTag(null);
        this.rowDuration.setTag(null);
        this.rowFirstBill.setTag(null);
        this.rowRemindMe.setTag(null);
        this.viewSubColor.setTag(null);
        this.viewSubCurrency.setTag(null);
        this.viewSubCycle.setTag(null);
        this.viewSubDuration.setTag(null);
        this.viewSubFirstBill.setTag(null);
        this.viewSubRemindMe.setTag(null);
        // Links this binding object to the root view it was built from.
        setRootTag(root);
        // listeners
        mCallback15 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 15);
        // The ids group by field: 1 is the logo image. Then come 2 to 4 color, 5 to 7 first bill,
        // 8 to 10 cycle, 11 to 13 duration, 14 to 16 remind-me and 17 to 19 currency, each in the
        // order row, label, input. 20 is the more-options button.
        mCallback2 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 16);
        mCallback9 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 13);
        mCallback8 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 14);
        mCallback7 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 11);
        mCallback19 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 19);
        mCallback6 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 12);
        mCallback5 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 17);
        mCallback4 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 20);
        mCallback10 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 10);
        mCallback18 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 18);
        mCallback3 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 3);
        // Must come last, because the pass it triggers attaches the mCallback fields and inverse
        // listeners, and those have to exist by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x1000 alone is enough, because every mask tested in
                // executeBindings includes 0x1000, so a full rebind rereads all model values and
                // reattaches every listener. The assignment also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x1000L;
        }
        // Bits set before the next executeBindings accumulate in mDirtyFlags, so several changes
        // are applied in one pass.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is waiting. It reads under the same lock that executeBindings
     * uses to copy and clear the bits, so it never sees a half-updated value.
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
     * Setter keyed by BR ids. It returns true only for newsubscription and viewmodel and false for
     * any other id; a wrong object type for either known id fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.newsubscription == variableId) {
            setNewsubscription((Subscription) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((NewSubscriptionActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewsubscription(@Nullable Subscription Newsubscription) {
        // Slot 0 observes the new subscription, so its property notifications arrive in
        // onFieldChange with localFieldId 0. Null is accepted; executeBindings then writes the
        // defaults: rate 0.0, color 0, logo resource 0 and null texts.
        updateRegistration(0, Newsubscription);
        this.mNewsubscription = Newsubscription;
        synchronized(this) {
            // Bit 0x1 is part of every subscription mask in executeBindings, so replacing the
            // whole object rereads all ten subscription values in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.newsubscription);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable NewSubscriptionActivityViewModel Viewmodel) {
        // Bit 0x2 lies outside the 0x1ffd mask in executeBindings, so swapping the view model
        // rewrites no view. The click handlers read mViewmodel at click time, so the new view
        // model takes effect from the next tap.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Dispatches observer notifications by slot: 0 is the subscription, 1 the view model, and 2 to
     * 4 the reminder, interval and duration objects registered during executeBindings. It returns
     * true only when a dirty bit was set, and false for any other slot or property.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsubscription((Subscription) object, fieldId);
            case 1 :
                return onChangeViewmodel((NewSubscriptionActivityViewModel) object, fieldId);
            case 2 :
                return onChangeNewsubscriptionBillingReminderDateComponents((RemindMe) object, fieldId);
            case 3 :
                return onChangeNewsubscriptionBillingInterval((BillingInterval) object, fieldId);
            case 4 :
                return onChangeNewsubscriptionDuration((Duration) object, fieldId);
        }
        return false;
    }
    // fieldId is the generated property id; 0 means all properties changed
    private boolean onChangeNewsubscription(Subscription Newsubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Replacing the interval, duration or reminder object on the subscription uses the
            // same bits, 0x8, 0x10 and 0x4, as changes reported by those objects themselves, so
            // either path refreshes the same view.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.billingReminderDateComponents) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all counts here; a specific view model property returns false, because no view in
     * executeBindings reads view model state.
     */
    private boolean onChangeViewmodel(NewSubscriptionActivityViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds whatever reminder object executeBindings last registered. A full change inside
     * it sets 0x4, so inputSubRemindMe is refreshed from the object's toString().
     */
    private boolean onChangeNewsubscriptionBillingReminderDateComponents(RemindMe NewsubscriptionBillingReminderDateComponents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the interval object registered in the last pass; a change inside it sets 0x8
     * and refreshes inputSubCycle.
     */
    private boolean onChangeNewsubscriptionBillingInterval(BillingInterval NewsubscriptionBillingInterval, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the duration object registered in the last pass; a change inside it sets 0x10
     * and refreshes inputSubDuration.
     */
    private boolean onChangeNewsubscriptionDuration(Duration NewsubscriptionDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. It then reads each model value whose own bit,
     * the subscription bit or the full-rebind bit is set, and finally writes only the views whose
     * mask matches the copied flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before any view is written means a notification raised while views are
            // updated sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // read newsubscription.billingReminderDateComponents.toString()
        java.lang.String newsubscriptionBillingReminderDateComponentsToString = null;
        // read newsubscription.billingInterval
        BillingInterval newsubscriptionBillingInterval = null;
        java.lang.String newsubscriptionCurrencyCodeGetSymbol = null;
        // read newsubscription.desc
        java.lang.String newsubscriptionDesc = null;
        // read newsubscription
        Subscription newsubscription = mNewsubscription;
        NewSubscriptionActivityViewModel viewmodel = mViewmodel;
        // read newsubscription.name
        java.lang.String newsubscriptionName = null;
        // These defaults, 0.0 here and 0 for color and logo below, are what the views receive when
        // the subscription is null but its bits are dirty.
        double newsubscriptionBillingRate = 0.0;
        // read newsubscription.firstBillingDate
        java.lang.String newsubscriptionFirstBillingDate = null;
        // read newsubscription.billingReminderDateComponents
        RemindMe newsubscriptionBillingReminderDateComponents = null;
        // read newsubscription.currencyCode.symbol + " "
        java.lang.String newsubscriptionCurrencyCodeSymbolString = null;
        java.lang.String newsubscriptionCurrencyCodeToString = null;
        // read newsubscription.billingInterval.toString()
        java.lang.String newsubscriptionBillingIntervalToString = null;
        int newsubscriptionColor = 0;
        // read newsubscription.duration.toString()
        java.lang.String newsubscriptionDurationToString = null;
        int newsubscriptionLogoResource = 0;
        // read newsubscription.duration
        Duration newsubscriptionDuration = null;
        // read newsubscription.currencyCode
        Currency newsubscriptionCurrencyCode = null;

        // 0x1ffd covers every bit from 0x1 to 0x1000 except the view model bit 0x2. Each inner
        // mask is 0x1000 plus 0x1 plus one property bit, so a lone billingRate change (0x100)
        // passes 0x1101 and no other inner test.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // Example: right after setNewsubscription, dirtyFlags is 0x1. That matches this test
            // and each one below, so all ten subscription properties are read in the same pass.
            if((dirtyFlags & 0x1101L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.billingRate
                    newsubscriptionBillingRate = newsubscription.getBillingRate();
                }
            }
            if((dirtyFlags & 0x1401L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.desc
                    newsubscriptionDesc = newsubscription.getDesc();
                }
            }
            if((dirtyFlags & 0x1021L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.color
                    newsubscriptionColor = newsubscription.getColor();
                }
            }
            if((dirtyFlags & 0x1201L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.name
                    newsubscriptionName = newsubscription.getName();
                }
            }
            if((dirtyFlags & 0x1801L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.firstBillingDate
                    newsubscriptionFirstBillingDate = newsubscription.getFirstBillingDate();
                }
            }
            if((dirtyFlags & 0x1041L) != 0) {
                if(newsubscription != null) {
                    // read newsubscription.logoResource
                    newsubscriptionLogoResource = newsubscription.getLogoResource();
                }
            }
            if((dirtyFlags & 0x1005L) != 0) {

                if(newsubscription != null) {
                    // read newsubscription.billingReminderDateComponents
                    newsubscriptionBillingReminderDateComponents = newsubscription.getBillingReminderDateComponents();
                }
                // Re-registers slot 2 with the reminder read in this pass, so later changes inside
                // that object reach the observer as well as its replacement does. The call is made
                // even when the read yields null.
                updateRegistration(2, newsubscriptionBillingReminderDateComponents);
                if(newsubscriptionBillingReminderDateComponents != null) {
                    // read newsubscription.billingReminderDateComponents.toString()
                    newsubscriptionBillingReminderDateComponentsToString = newsubscriptionBillingReminderDateComponents.toString();
                }
            }
            // The currency object gets no observer slot, unlike interval and duration, so this
            // block runs only for BR.currencyCode on the subscription (0x80), a new subscription
            // or a full rebind.
            if((dirtyFlags & 0x1081L) != 0) {

                if(newsubscription != null) {
                    // read newsubscription.currencyCode
                    newsubscriptionCurrencyCode = newsubscription.getCurrencyCode();
                }
                if(newsubscriptionCurrencyCode != null) {
                    // read newsubscription.currencyCode.symbol
                    newsubscriptionCurrencyCodeGetSymbol = newsubscriptionCurrencyCode.getSymbol();
                    // read newsubscription.currencyCode.toString()
                    newsubscriptionCurrencyCodeToString = newsubscriptionCurrencyCode.toString();
                }


                // read newsubscription.currencyCode.symbol + " "
                newsubscriptionCurrencyCodeSymbolString = newsubscriptionCurrencyCodeGetSymbol + " ";
            }
            if((dirtyFlags & 0x1009L) != 0) {

                if(newsubscription != null) {
                    // read newsubscription.billingInterval
                    newsubscriptionBillingInterval = newsubscription.getBillingInterval();
                }
                // Re-registers slot 3 with the interval read in this pass, so edits inside the new
                // object reach onChangeNewsubscriptionBillingInterval.
                updateRegistration(3, newsubscriptionBillingInterval);
                if(newsubscriptionBillingInterval != null) {
                    // read newsubscription.billingInterval.toString()
                    newsubscriptionBillingIntervalToString = newsubscriptionBillingInterval.toString();
                }
            }
            if((dirtyFlags & 0x1011L) != 0) {

                if(newsubscription != null) {
                    // read newsubscription.duration
                    newsubscriptionDuration = newsubscription.getDuration();
                }
                // Re-registers slot 4 with the duration read in this pass, so edits inside the new
                // object reach onChangeNewsubscriptionDuration.
                updateRegistration(4, newsubscriptionDuration);
                if(newsubscriptionDuration != null) {
                    // read newsubscription.duration.toString()
                    newsubscriptionDurationToString = newsubscriptionDuration.toString();
                }
            }
        }

        if ((dirtyFlags & 0x1021L) != 0) {
            // setBackgroundTintList exists on View from API 21, so on older builds the color bit
            // updates nothing here.
            if (getBuildSdkInt() >= 21) {

                this.addMainLayout.setBackgroundTintList(android.databinding.adapters.Converters.convertColorToColorStateList(newsubscriptionColor));
            }
        }
        // Listener wiring depends on no model value, so it runs only on a full rebind; a later
        // setNewsubscription or setViewmodel does not reattach any listener.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnMoreOptions.setOnClickListener(mCallback20);
            this.imageProviderLogo.setOnClickListener(mCallback1);
            // Only the inverse listener is passed; the before, on and after callbacks are null, so
            // this watcher just copies each edit into the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubAmount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubAmountandroidTextAttrChanged);
            this.inputSubColor.setOnClickListener(mCallback4);
            this.inputSubCurrency.setOnClickListener(mCallback19);
            this.inputSubCycle.setOnClickListener(mCallback10);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubDesc, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubDescandroidTextAttrChanged);
            this.inputSubDuration.setOnClickListener(mCallback13);
            this.inputSubFirstBill.setOnClickListener(mCallback7);
            // inputSubFirstBill gets both the time-picker click (id 7) and this watcher, so any
            // text change in the field flows back through setFirstBillingDate.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubFirstBill, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubFirstBillandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputSubName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputSubNameandroidTextAttrChanged);
            this.inputSubRemindMe.setOnClickListener(mCallback16);
            this.rowColor.setOnClickListener(mCallback2);
            this.rowCurrency.setOnClickListener(mCallback17);
            this.rowCycle.setOnClickListener(mCallback8);
            this.rowDuration.setOnClickListener(mCallback11);
            this.rowFirstBill.setOnClickListener(mCallback5);
            this.rowRemindMe.setOnClickListener(mCallback14);
            this.viewSubColor.setOnClickListener(mCallback3);
            this.viewSubCurrency.setOnClickListener(mCallback18);
            this.viewSubCycle.setOnClickListener(mCallback9);
            this.viewSubDuration.setOnClickListener(mCallback12);
            this.viewSubFirstBill.setOnClickListener(mCallback6);
            this.viewSubRemindMe.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            // Passes the raw int resource id read above to ProviderBinder.setImageResource, which
            // is 0 when no subscription is set.
            ProviderBinder.setImageResource(this.imageProviderLogo, newsubscriptionLogoResource);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // ProviderBinder.setText takes the double directly, pairing with
            // ProviderBinder.getDoubleText in the amount's inverse listener, so the rate converts
            // between double and text in both directions.
            ProviderBinder.setText(this.inputSubAmount, newsubscriptionBillingRate);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            // Both currency views share bit 0x80, so they always update together from the same
            // read of currencyCode.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubAmountCurrency, newsubscriptionCurrencyCodeSymbolString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubCurrency, newsubscriptionCurrencyCodeToString);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            // The cycle input shows the interval's toString() result, or null when the
            // subscription or its interval is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubCycle, newsubscriptionBillingIntervalToString);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // Setting this text can trigger the watcher attached on full rebind, whose inverse
            // listener writes the string back into the subscription's description.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubDesc, newsubscriptionDesc);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            // The duration input shows the duration object's toString() result, or null when none
            // was read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubDuration, newsubscriptionDurationToString);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubFirstBill, newsubscriptionFirstBillingDate);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            // Like the description, setting the name can feed back through
            // inputSubNameandroidTextAttrChanged into setName.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubName, newsubscriptionName);
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            // The reminder input shows the reminder object's toString() result, refreshed by
            // either bit 0x4 path: a new reminder object or a change inside it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputSubRemindMe, newsubscriptionBillingReminderDateComponentsToString);
        }
    }
    /**
     * Receives the id given to each OnClickListener and the clicked view. Each case reads
     * mViewmodel, does nothing when no view model is set, and otherwise passes the clicked view to
     * one view model method. An id outside 1 to 20 matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Ids 14, 15 and 16 (reminder row, label and input) all open the reminder picker.
            case 15: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showRemindMePickerDialog(callbackArg_0);
                }
                break;
            }
            // Ids 2, 3 and 4 (color row, label and input) all call showColorPicker.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showColorPicker(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showRemindMePickerDialog(callbackArg_0);
                }
                break;
            }
            // Ids 8, 9 and 10 (cycle row, label and input) all open the cycle picker.
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCyclePickerDialog(callbackArg_0);
                }
                break;
            }
            // Id 1 comes only from the provider logo image and is the only one that calls
            // showIconPicker.
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showIconPicker(callbackArg_0);
                }
                break;
            }
            // Ids 11, 12 and 13 (duration row, label and input) all open the duration picker.
            case 13: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showDurationPickerDialog(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCyclePickerDialog(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showRemindMePickerDialog(callbackArg_0);
                }
                break;
            }
            // Ids 5, 6 and 7 (first-bill row, label and input) all call showTimePickerDialog.
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showTimePickerDialog(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showDurationPickerDialog(callbackArg_0);
                }
                break;
            }
            // Ids 17, 18 and 19 (currency row, label and input) all open the currency picker.
            case 19: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCurrencyPickerDialog(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showTimePickerDialog(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showDurationPickerDialog(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showTimePickerDialog(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCurrencyPickerDialog(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showColorPicker(callbackArg_0);
                }
                break;
            }
            // Id 20 comes from btnMoreOptions and is the only case that calls
            // pressedOnMoreOptions.
            case 20: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.pressedOnMoreOptions(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCyclePickerDialog(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showCurrencyPickerDialog(callbackArg_0);
                }
                break;
            }
            // Id 3 is the color label's listener; it behaves exactly like ids 2 and 4.
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                NewSubscriptionActivityViewModel viewmodel = mViewmodel;




                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.showColorPicker(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: newsubscription
        0x2L: viewmodel
        0x4L: newsubscription.billingReminderDateComponents
        0x8L: newsubscription.billingInterval
        0x10L: newsubscription.duration
        0x20L: newsubscription.color
        0x40L: newsubscription.logoResource
        0x80L: newsubscription.currencyCode
        0x100L: newsubscription.billingRate
        0x200L: newsubscription.name
        0x400L: newsubscription.desc
        0x800L: newsubscription.firstBillingDate
        0x1000L: full rebind
    flag mapping end*/
}
