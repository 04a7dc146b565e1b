/*
 * Concrete binding for the subscription row: it observes the current Subscription and redraws only
 * the views whose data changed. setSubscription registers the object in observed slot 1 and marks
 * bit 0x2; later property notifications arrive through onFieldChange and set one bit per property,
 * and invalidateAll sets bit 0x80. executeBindings takes and clears those bits under the lock,
 * reads from the subscription only the values the bits call for, and writes each view under the
 * same mask it was read with.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.model.Currency;

public class RowSubscriptionBindingImpl extends RowSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id alone; all six slots come from binding tags on the row's
        // views.
        sViewsWithIds = null;
    }

    public RowSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the six tagged views, indexed 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the view model and 1 for the subscription, matching the cases
        // in onFieldChange; array entries are reordered into the superclass parameter order.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each binding tag is cleared once the views are mapped, and setRootTag then ties root to
        // this binding.
        this.cardViewSubRow.setTag(null);
        this.imageViewsubscriptionLogo.setTag(null);
        this.textViewsubscriptionAmound.setTag(null);
        this.textViewsubscriptionCycle.setTag(null);
        this.textViewsubscriptionDesc.setTag(null);
        this.textViewsubscriptionName.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests, so this single bit
                // refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the viewmodel and subscription ids and false for any other; a
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel) variable);
        }
        else if (BR.subscription == variableId) {
            setSubscription((com.garnodex.bobby.model.Subscription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel Viewmodel) {
        // Stores the reference only: no observer is registered, no bit is set and no rebind is
        // requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setSubscription(@Nullable com.garnodex.bobby.model.Subscription Subscription) {
        // Moves observed slot 1 from the previous subscription to this one, so notifications from
        // the old object stop reaching onFieldChange; a null argument leaves the slot unobserved.
        updateRegistration(1, Subscription);
        this.mSubscription = Subscription;
        synchronized(this) {
            // Bit 0x2 means the whole subscription was replaced, and every view mask includes it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscription);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the observed slot, 0 for the view model and 1 for the subscription; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeSubscription((com.garnodex.bobby.model.Subscription) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubscription(com.garnodex.bobby.model.Subscription Subscription, int fieldId) {
        // Maps each property notification to its own bit: _all 0x2, color 0x4, logoResource 0x8,
        // name 0x10, desc 0x20, currencyCode 0x40. Returning true asks for a rebind; an unknown
        // property id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.color) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.logoResource) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.desc) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.currencyCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = null;
        int color = 0;
        int logoResource = 0;
        java.lang.String nextBillingInPeriod = null;
        com.garnodex.bobby.model.Subscription subscription = mSubscription;
        java.lang.String currencyCodeConvertedBillingRate = null;
        java.lang.String desc = null;

        // 0xfe is every bit except the view model's 0x1, so a view model change on its own reads
        // nothing.
        if ((dirtyFlags & 0xfeL) != 0) {


                if (subscription != null) {
                    // Each property's mask is its own bit plus 0x2 and 0x80. A name notification
                    // sets 0x10: 0x10 & 0x92 is non-zero, so the name is read, while 0x10 & 0x86
                    // is 0, so the color is left alone.
                    if ((dirtyFlags & 0x92L) != 0) {
                        // read subscription.name
                        name = subscription.getName();
                    }
                    if ((dirtyFlags & 0x86L) != 0) {
                        // read subscription.color
                        color = subscription.getColor();
                    }
                    if ((dirtyFlags & 0x8aL) != 0) {
                        // read subscription.logoResource
                        logoResource = subscription.getLogoResource();
                    }
                    // nextBillingInPeriod has no property bit, so it is read only on 0x2 or 0x80;
                    // a change to it alone shows up only after the subscription is set again or
                    // all bindings are invalidated.
                    if ((dirtyFlags & 0x82L) != 0) {
                        // read subscription.nextBillingInPeriod
                        nextBillingInPeriod = subscription.getNextBillingInPeriod();
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        // read subscription.desc
                        desc = subscription.getDesc();
                    }
                }


            // 0xc2 joins the currencyCode bit 0x40 with 0x2 and 0x80; convertedBillingRate has no
            // bit of its own and is re-read along with the currency. Concatenation turns a null
            // symbol or rate into the text null, so a null subscription gives nullnull, while a
            // symbol of $ and a rate of 9.99 give $9.99.
            if ((dirtyFlags & 0xc2L) != 0) {
                    Currency currencyCode = null;
                    java.lang.String convertedBillingRate = null;
                    if (subscription != null) {
                        currencyCode = subscription.getCurrencyCode();
                        convertedBillingRate = subscription.getConvertedBillingRate();
                    }

                    // read subscription.currencyCode.symbol + subscription.convertedBillingRate
                    currencyCodeConvertedBillingRate = ((currencyCode != null ? currencyCode.getSymbol() : null)) + convertedBillingRate;
            }
        }
        // Each write below uses the same mask as its read above, so a default of 0 or null from a
        // skipped getter reaches a view only when the subscription itself is null.
        if ((dirtyFlags & 0x86L) != 0) {

            // tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                // Tint lists exist only from API 21, so on older builds this color is not applied
                // to the card at all.
                this.cardViewSubRow.setBackgroundTintList(android.databinding.adapters.Converters.convertColorToColorStateList(color));
            }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // The logo resource id is applied through the app's ProviderBinder, the same helper
            // the provider row uses.
            com.garnodex.bobby.binders.ProviderBinder.setImageResource(this.imageViewsubscriptionLogo, logoResource);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The amount text is the currency symbol followed directly by the converted rate, with
            // no separator.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewsubscriptionAmound, currencyCodeConvertedBillingRate);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // The billing cycle text updates only under mask 0x82, that is on a new subscription
            // or a full invalidation.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewsubscriptionCycle, nextBillingInPeriod);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewsubscriptionDesc, desc);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewsubscriptionName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
