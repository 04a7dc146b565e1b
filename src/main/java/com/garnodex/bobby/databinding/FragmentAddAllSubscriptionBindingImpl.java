/*
 * Concrete binding for fragment_add_all_subscription that pushes an observable provider list into
 * the RecyclerView. Dirty bits 0x1, 0x2 and 0x4 stand for a view-model change, a list change and a
 * full invalidation. Setting the list registers a listener at local id 1, so later list edits
 * arrive at onFieldChange and set bit 0x2. A rebind is then requested, and executeBindings calls
 * ProviderBinder.setItems whenever bit 0x2 or 0x4 is set.
 */
package com.garnodex.bobby.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garnodex.bobby.BR;

/**
 * Auto-generated class.
 */
public class FragmentAddAllSubscriptionBindingImpl extends FragmentAddAllSubscriptionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes or id lookups; both views are tagged in the layout, giving slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means invalidate everything, and it is included in the 0x6 mask that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public FragmentAddAllSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }
    private FragmentAddAllSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A localFieldCount of 2 allows local ids 0 and 1, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0], (android.support.v7.widget.RecyclerView) bindings[1]
            );
        // The tags used by mapBindings are cleared so the views carry no binding markers.
        this.constraintLayout.setTag(null);
        this.recyclerviewAllSubscriptions.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local id: 0 is cast to the view model and 1 to the provider list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeProviderlist((android.databinding.ObservableList<com.garnodex.bobby.model.Provider>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // BR._all means any property changed; the matching dirty bit is set and true is
            // returned so that a rebind is scheduled.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeProviderlist(android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          boolean variableSet = true;
            // 3: viewmodel, 22: providerlist
            if (BR.viewmodel == variableId) {
                setViewmodel((com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel) variable);
            }
            else if (BR.providerlist == variableId) {
                setProviderlist((android.databinding.ObservableList<com.garnodex.bobby.model.Provider>) variable);
            }
            else {
                // Returning false for an unknown id tells the caller that no variable was set.
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    public void setProviderlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist) {
        // Moves the local id 1 listener to the new list, so its later changes call onFieldChange
        // with localFieldId 1.
        updateRegistration(1, Providerlist);
        this.mProviderlist = Providerlist;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are notified, then executeBindings is scheduled.
        notifyPropertyChanged(BR.providerlist);
        super.requestRebind();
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.garnodex.bobby.model.Provider> providerlist = mProviderlist;

        // A mask of 0x6 covers the list bit and the full bit. For example, after setProviderlist
        // the flags are 0x2, 0x2 & 0x6 = 2, and the items are pushed. A view-model-only change
        // sets 0x1, and 0x1 & 0x6 = 0, so the items are not pushed.
        if ((dirtyFlags & 0x6L) != 0) {
                // The list is passed to the binder as is, which may be null.
                com.garnodex.bobby.binders.ProviderBinder.setItems(this.recyclerviewAllSubscriptions, providerlist);
        }
    }

}
