/*
 * Concrete binding for the provider row: it locates the row's views once, then keeps a set of
 * pending-change bits and pushes the provider's name, color and image into the views when the
 * framework runs executeBindings. Setting a provider marks bit 0x2 and requests a rebind,
 * invalidateAll marks bit 0x4, and setViewmodel only stores its argument. executeBindings copies
 * and clears the bits under the object lock, so a change that arrives while views are being
 * updated leaves its bit set for the next pass.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

public class RowProviderBindingImpl extends RowProviderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are looked up by id into slots 4 and 5
        // of the bindings array; slots 0 to 3 are filled from binding tags.
        sViewsWithIds.put(R.id.cardViewAddSubRowInside, 4);
        sViewsWithIds.put(R.id.LinearLayoutAddSubRow, 5);
    }

    public RowProviderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 6 views indexed as in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowProviderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, slot 0, which onFieldChange treats as the view model;
        // array entries are reordered into the superclass parameter order, for example slot 5
        // becomes LinearLayoutAddSubRow.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags on these views are cleared once they have been mapped, and setRootTag
        // then ties root to this binding.
        this.cardViewAddSubRow.setTag(null);
        this.imageViewAccepted.setTag(null);
        this.imageViewProviderLogo.setTag(null);
        this.textViewProviderName.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which every view update in executeBindings tests
                // together with the provider bit.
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
        // Routes by BR id and returns false for any other id; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel) variable);
        }
        else if (BR.provider == variableId) {
            setProvider((com.garnodex.bobby.model.Provider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set, no notification is sent and no rebind is
        // scheduled, so this call does not refresh any view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setProvider(@Nullable com.garnodex.bobby.model.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Bit 0x2 records a new provider, and requestRebind then schedules executeBindings; a
            // null provider is accepted and later binds a null name and color 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.garnodex.bobby.viewmodel.AddAllSubscriptionFragmentViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1, and returning true asks for a
        // rebind; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so bits set while the views are updated survive for
            // the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int provColor = 0;
        java.lang.String providerNameJava = null;
        com.garnodex.bobby.model.Provider provider = mProvider;
        int provImageSource = 0;

        // 0x6 combines the provider bit 0x2 and the invalidate bit 0x4. After setProvider the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so values are read; flags of 0x1 from the view model
        // give 0 and nothing is read or written.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null provider the defaults stay in place: a null name, color 0 and image
                // source 0.
                if (provider != null) {
                    // read provider.name
                    providerNameJava = provider.getName();
                    // read provider.color
                    provColor = provider.getColor();
                    // read provider.imageSource
                    provImageSource = provider.getImageSource();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tint lists need API 21
            if (getBuildSdkInt() >= 21) {
                // Below API 21 the background and image tints are skipped, while the image, the
                // text and the text color are still set.
                this.cardViewAddSubRow.setBackgroundTintList(android.databinding.adapters.Converters.convertColorToColorStateList(provColor));
                this.imageViewAccepted.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(provColor));
                this.imageViewProviderLogo.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(provColor));
            }
            // The image id is applied through the app's ProviderBinder rather than a direct
            // setImageResource call.
            com.garnodex.bobby.binders.ProviderBinder.setImageResource(this.imageViewProviderLogo, provImageSource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewProviderName, providerNameJava);
            // The same color value drives all three tints and the name's text color.
            this.textViewProviderName.setTextColor(provColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
