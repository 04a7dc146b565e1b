/*
 * Concrete binding for activity_add_subscription that locates views and binds no data. The static
 * table sViewsWithIds gives eight view ids a slot from 1 to 8. mapBindings fills a nine-slot array
 * with slot 0 for the root, and the private constructor casts each slot into the matching field of
 * ActivityAddSubscriptionBinding. Its dirty-flag methods keep the rebind cycle going even though
 * executeBindings has nothing to update.
 */
package com.garnodex.bobby.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.garnodex.bobby.R;

public class ActivityAddSubscriptionBindingImpl extends ActivityAddSubscriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; for example,
        // R.id.tabs maps to 4, and bindings[4] is cast to TabLayout.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.tabItem, 5);
        sViewsWithIds.put(R.id.tabItem2, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.btn_create_costume_sub, 8);
    }

    public ActivityAddSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[8]
            , (ViewPager) bindings[7]
            , (CoordinatorLayout) bindings[0]
            , (TabItem) bindings[5]
            , (TabItem) bindings[6]
            , (RelativeLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (Toolbar) bindings[2]
            );
        // Clears the tag that mapBindings used to find the root's slot; setRootTag then stores
        // this binding on the root view so it can be looked up from it.
        this.mainContentAddSubscription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is set; since executeBindings clears the flags, hasPendingBindings
                // reports true from here until the next binding pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
