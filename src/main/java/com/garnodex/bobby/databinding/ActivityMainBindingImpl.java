/*
 * Binds the main activity layout: a root CoordinatorLayout, a toolbar, and an included
 * content_main layout that has its own nested binding. It declares no variables. Its only state is
 * a dirty-flag word: bit 0x1 marks a change reported by the nested binding, and bit 0x2 marks a
 * full invalidation. The constructor maps the views, clears the root tag and invalidates, so the
 * next frame runs executeBindings. That pass only forwards to the nested binding, and pending
 * state and the lifecycle owner are forwarded to it as well.
 */
package com.garnodex.bobby.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

/**
 * Auto-generated class.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Describes one include under the root view (index 0) that places content_main into binding
     * slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches the three binding slots: 0 root, 1 included content, 2 toolbar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"content_main"}, new int[] {1}, new int[] {R.layout.content_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar has no binding expression, so it is located by its id and stored in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set here; the nested binding is invalidated separately on the next
            // line so that both rebind.
            mDirtyFlags = 0x2L;
        }
        contentMain.invalidateAll();
        requestRebind();
    }
    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // mapBindings walks the view tree and returns an array of length 3, filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A localFieldCount of 1 gives a single observed field, the included binding at local id
        // 0.
        super(bindingComponent, root, 1
            , (com.garnodex.bobby.databinding.ContentMainBinding) bindings[1], (android.support.v7.widget.Toolbar) bindings[2]
            );
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentMain((com.garnodex.bobby.databinding.ContentMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMain(com.garnodex.bobby.databinding.ContentMainBinding ContentMain, int fieldId) {
        switch (fieldId) {
            // Any property change on the included binding sets bit 0x1 and returns true, which
            // lets the base class schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and true is returned for every id.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists if either this binding or the nested one has dirty bits.
        if (contentMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentMain.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // execute dependents on ContentMainBinding
        executeBindingsOn(contentMain);
    }

}
