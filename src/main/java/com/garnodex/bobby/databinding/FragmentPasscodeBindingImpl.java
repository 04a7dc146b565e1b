/*
 * Concrete binding for the passcode layout, which has views but no variables. The constructor maps
 * four views, three by id through the static table and the root ConstraintLayout at index 0. It
 * passes the three to the parent and requests an initial bind. With nothing observable,
 * onFieldChange reports no change and executeBindings only clears the dirty bits.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.R;

public class FragmentPasscodeBindingImpl extends FragmentPasscodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // These fill indexes 1 to 3 of the mapped array; index 0 is the root.
    sViewsWithIds.put(R.id.passcode_field, 1);
    sViewsWithIds.put(R.id.passcode_hint, 2);
    sViewsWithIds.put(R.id.passcode_status, 3);
  }

  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public FragmentPasscodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentPasscodeBindingImpl(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local field slots, since no observable is registered.
    super(bindingComponent, root, 0
        , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 keeps hasPendingBindings true until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock ends the pending state; no view depends on these bits.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
