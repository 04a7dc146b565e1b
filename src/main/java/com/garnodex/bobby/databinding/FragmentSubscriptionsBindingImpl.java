/*
 * Binds the subscriptions layout to a view model, a subscription list and a currency list. The
 * constructor maps fifteen views, makes three click callbacks and marks everything dirty. Setters
 * and onFieldChange set bits in mDirtyFlags and schedule a rebind. executeBindings takes and
 * clears those bits under the lock and pushes the subscription list into the RecyclerView through
 * SubscriptionBinder.setItems. Only on a full pass does it also attach the callbacks to the
 * expenses title, the totals box and the total text. Every one of those clicks ends in the view
 * model's onClickChangeExpensesPeriod.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

public class FragmentSubscriptionsBindingImpl extends FragmentSubscriptionsBinding implements com.garnodex.bobby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only indexes 5 to 14 are mapped by id; indexes 0 to 4 (root, recycler, totals box,
        // expenses title, total text) are found by their layout tags.
        sViewsWithIds.put(R.id.layout_subs, 5);
        sViewsWithIds.put(R.id.layout_subs_bottom, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.expenses_main_box, 8);
        sViewsWithIds.put(R.id.total_amount, 9);
        sViewsWithIds.put(R.id.layout_no_subs, 10);
        sViewsWithIds.put(R.id.imageView_logo, 11);
        sViewsWithIds.put(R.id.title_empty_subs, 12);
        sViewsWithIds.put(R.id.sub_title_empty_subs, 13);
        sViewsWithIds.put(R.id.add_subscription, 14);
    }

    public FragmentSubscriptionsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots for indexes 0 to 14; the private constructor casts each slot to the type
        // expected at its position in the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: currencylistlist is 0, viewmodel is 1 and subscriptionlist is
        // 2, the numbering that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatButton) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.design.widget.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // These five are the tag-located views; their tags are cleared once mapBindings has read
        // them.
        this.mainLayoutSubscriptions.setTag(null);
        this.recyclerviewSubscriptions.setTag(null);
        this.titleExpenses.setTag(null);
        this.totalExpensesBox.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 2);
        // Source ids: 1 is the totals box (mCallback22), 2 is the expenses title (mCallback23) and
        // 3 is the total text (mCallback24).
        mCallback24 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and this call replaces that with 0x8, so the
        // first pass both sets the list and attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending variable bits are dropped, yet 0x8
                // alone satisfies both masks in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Each known BR id goes to its typed setter; any other id is left unset and returns false.
        if (BR.subscriptionlist == variableId) {
            setSubscriptionlist((android.databinding.ObservableList<com.garnodex.bobby.model.Subscription>) variable);
        }
        else if (BR.currencylistlist == variableId) {
            setCurrencylistlist((android.databinding.ObservableList<com.garnodex.bobby.model.Currency>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Subscription> Subscriptionlist) {
        // Local field 2; change events on the list come back through onFieldChange case 2.
        updateRegistration(2, Subscriptionlist);
        this.mSubscriptionlist = Subscriptionlist;
        synchronized(this) {
            // Example: from clean flags this yields 0x4. 0x4 & 0xc is nonzero, so the list is
            // rebound, while 0x4 & 0x8 is zero, so the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subscriptionlist);
        super.requestRebind();
    }
    @Override
    public void setCurrencylistlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Currency> Currencylistlist) {
        this.mCurrencylistlist = Currencylistlist;
    }
    @Override
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel Viewmodel) {
        // Local field 1; change events on the view model come back through onFieldChange case 1.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true, but no mask in executeBindings contains it,
            // so the view model feeds no view and is only read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrencylistlist((android.databinding.ObservableList<com.garnodex.bobby.model.Currency>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel) object, fieldId);
            case 2 :
                return onChangeSubscriptionlist((android.databinding.ObservableList<com.garnodex.bobby.model.Subscription>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrencylistlist(android.databinding.ObservableList<com.garnodex.bobby.model.Currency> Currencylistlist, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification counts as a change; any other property id returns
            // false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubscriptionlist(android.databinding.ObservableList<com.garnodex.bobby.model.Subscription> Subscriptionlist, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags together under the lock keeps a bit that is set during
        // this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel viewmodel = mViewmodel;
        android.databinding.ObservableList<com.garnodex.bobby.model.Subscription> subscriptionlist = mSubscriptionlist;

        // Mask 0xc covers a changed subscription list (0x4) or a full pass (0x8); subscriptionlist
        // may be null here.
        if ((dirtyFlags & 0xcL) != 0) {

            com.garnodex.bobby.binders.SubscriptionBinder.setItems(this.recyclerviewSubscriptions, subscriptionlist);
        }
        // The callbacks are final, so they are attached only on a full 0x8 pass from
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleExpenses.setOnClickListener(mCallback23);
            this.totalExpensesBox.setOnClickListener(mCallback22);
            this.totalText.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * All three source ids make the same call, so which view was clicked does not change the
     * result; while no view model is set a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        com.garnodex.bobby.viewmodel.SubscriptionFragmentViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {





                    viewmodel.onClickChangeExpensesPeriod();
                }
                break;
            }
            case 3: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {





                    viewmodel.onClickChangeExpensesPeriod();
                }
                break;
            }
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {





                    viewmodel.onClickChangeExpensesPeriod();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currencylistlist
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): subscriptionlist
        flag 3 (0x8L): null
    flag mapping end*/
}
