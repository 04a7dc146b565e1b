/*
 * Binds the search-subscription layout to a view model and an observable provider list. The
 * constructor maps six views, builds one click callback and marks the binding dirty. Setters and
 * onFieldChange set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears
 * those bits under the lock and pushes the provider list into the RecyclerView through
 * ProviderBinder.setItems. Clicks on the create button return through _internalCallbackOnClick,
 * which asks the current view model to add a new subscription.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

public class FragmentSearchSubscriptionBindingImpl extends FragmentSearchSubscriptionBinding implements com.garnodex.bobby.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only indexes 3 to 5 are mapped by id; views 0 to 2 are absent here, so mapBindings finds
        // them through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_provider, 3);
        sViewsWithIds.put(R.id.imageView_logo, 4);
        sViewsWithIds.put(R.id.no_provider_text, 5);
    }

    public FragmentSearchSubscriptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSearchSubscriptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: viewmodel is field 0 and providerlist is
        // field 1, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.btnCreateCostumeSubFromSearch.setTag(null);
        this.mainSearchLayout.setTag(null);
        this.recyclerviewSearchSubscriptions.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.garnodex.bobby.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, and this call replaces that with 0x4, so the
        // first pass both attaches the click listener and sets the recycler items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending variable bits are dropped; 0x4 alone
                // still satisfies both masks in executeBindings.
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
        // Returns true only for the two known variable ids; any other id is left unset and
        // reported with false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel) variable);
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
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel Viewmodel) {
        // Registers the new view model as local field 0, so its change events arrive in
        // onFieldChange under case 0.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true, but no mask in executeBindings contains it,
            // so a new view model changes no view; it is only read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setProviderlist(@Nullable android.databinding.ObservableList<com.garnodex.bobby.model.Provider> Providerlist) {
        updateRegistration(1, Providerlist);
        this.mProviderlist = Providerlist;
        synchronized(this) {
            // Example: from clean flags this yields 0x2. 0x2 & 0x6 is nonzero, so the list is
            // rebound, while 0x2 & 0x4 is zero, so the click listener is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.providerlist);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel) object, fieldId);
            case 1 :
                return onChangeProviderlist((android.databinding.ObservableList<com.garnodex.bobby.model.Provider>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification marks the view model dirty; any other property id
            // returns false and reports no change.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a bit that a setter sets
        // during this pass survives for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel viewmodel = mViewmodel;
        android.databinding.ObservableList<com.garnodex.bobby.model.Provider> providerlist = mProviderlist;

        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full pass from invalidateAll; mCallback21 is final, so attaching
            // it there is enough.
            this.btnCreateCostumeSubFromSearch.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 covers a changed list (0x2) or a full pass (0x4); providerlist may be null
            // here.
            com.garnodex.bobby.binders.ProviderBinder.setItems(this.recyclerviewSearchSubscriptions, providerlist);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * sourceId is not consulted because mCallback21, with source 1, is the only callback; a click
     * while no view model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garnodex.bobby.viewmodel.SearchSubscriptionFragmentViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.addNewMutableSubscription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): providerlist
        flag 2 (0x4L): null
    flag mapping end*/
}
