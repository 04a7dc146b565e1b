/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView to a view model and an
 * observable list of Provider objects. The constructor captures the two views, clears their tags
 * and calls invalidateAll. Setters and change callbacks then OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings takes and clears those bits together, and
 * when the list bit (0x2) or the invalidate-all bit (0x4) is set it hands the current list to
 * ProviderBinder.setItems for the RecyclerView.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.BR;

public class FragmentAddPopulairSubscriptionBindingImpl extends FragmentAddPopulairSubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentAddPopulairSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 2 views; with no includes and
        // no id table, only views carrying binding tags are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAddPopulairSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // The tags mapBindings used to locate these views are cleared now that the references are
        // held.
        this.constraintLayout.setTag(null);
        this.recyclerviewPopulairSubscriptions.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so executeBindings runs once with bit 0x4 set even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by 0x4, which
                // lies inside the 0x6 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false, so the caller learns that the variable does not
        // belong to this layout.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel) variable);
        }
        else if (BR.providerlist == variableId) {
            setProviderlist((android.databinding.ObservableList<com.garnodex.bobby.model.Provider>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setProviderlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist) {
        // Registers the list under local field slot 1, so later list changes come back through
        // onFieldChange case 1.
        updateRegistration(1, Providerlist);
        this.mProviderlist = Providerlist;
        synchronized(this) {
            // Bit 0x2 marks the list as changed; observers of the property are notified before the
            // rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.providerlist);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the view model, 1 for the
        // list; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeProviderlist((android.databinding.ObservableList<com.garnodex.bobby.model.Provider>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.AddPopulairSubscriptionFragmentViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; a change to a single
        // field returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderlist(android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist, int fieldId) {
        // A list notification arriving as BR._all sets bit 0x2, so the next executeBindings pushes
        // the list to the RecyclerView again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a change that arrives during binding sets
        // a fresh bit instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist = mProviderlist;

        // 0x6 covers bits 0x2 (list set or changed) and 0x4 (invalidateAll); bit 0x1 alone does
        // not reach this view. For example, after setProviderlist dirtyFlags is 0x2, 0x2 & 0x6 is
        // 0x2, and setItems runs with the current list.
        if ((dirtyFlags & 0x6L) != 0) {
                com.garnodex.bobby.binders.ProviderBinder.setItems(this.recyclerviewPopulairSubscriptions, Providerlist);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
