/*
 * Concrete lockscreen binding that shows or hides the fingerprint logo from one ObservableBoolean.
 * A static table finds the logo and passcode views by id, and the constructor casts the mapped
 * array into the parent's fields and starts a full rebind. setFingerPrintAuthAvailable registers
 * the observable in slot 0, so its changes come back through onFieldChange. executeBindings clears
 * the dirty bits under the lock and, when bit 0x1 (value) or 0x2 (invalidate all) is set, reads
 * the value and sets the logo VISIBLE or GONE.
 */
package com.garnodex.bobby.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.garnodex.bobby.BR;
import com.garnodex.bobby.R;

public class FragmentLockscreenBindingImpl extends FragmentLockscreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views found by id go to these array indexes; index 0 holds the root and index 1 the tagged
    // fingerprint logo.
    sViewsWithIds.put(R.id.lockscreen_logo, 2);
    sViewsWithIds.put(R.id.passcode_field, 3);
  }

  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public FragmentLockscreenBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root, the fingerprint logo and the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentLockscreenBindingImpl(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field slot, used for the ObservableBoolean.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[3]
    );
    // Only tagged views need clearing; the logo and passcode field were found by id.
    this.fingerprintLogo.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask, so the logo visibility is
      // recomputed.
      mDirtyFlags = 0x2L;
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
    if (BR.fingerPrintAuthAvailable == variableId) {
      setFingerPrintAuthAvailable((android.databinding.ObservableBoolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFingerPrintAuthAvailable(@Nullable android.databinding.ObservableBoolean FingerPrintAuthAvailable) {
    // Slot 0 matches case 0 in onFieldChange, which routes the observable's notifications back
    // here.
    updateRegistration(0, FingerPrintAuthAvailable);
    this.mFingerPrintAuthAvailable = FingerPrintAuthAvailable;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fingerPrintAuthAvailable);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeFingerPrintAuthAvailable((android.databinding.ObservableBoolean) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeFingerPrintAuthAvailable(
      android.databinding.ObservableBoolean FingerPrintAuthAvailable, int fieldId) {
    // An ObservableBoolean reports a new value with BR._all, which marks bit 0x1 for the next
    // pass.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Taking a local copy gives the whole pass one reference even if the setter runs meanwhile.
    android.databinding.ObservableBoolean fingerPrintAuthAvailable = mFingerPrintAuthAvailable;
    boolean fingerPrintAuthAvailableGet = false;
    int fingerprintLogoVisibility = 0;

    // Mask 0x3 is bit 0x1 (value set or changed) or 0x2 (invalidateAll). Example: after set(true),
    // dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, get() returns true and the logo becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null observable leaves the flag false, so the logo ends up GONE.
      if (fingerPrintAuthAvailable != null) {
        // read fingerPrintAuthAvailable.get()
        fingerPrintAuthAvailableGet = fingerPrintAuthAvailable.get();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (fingerPrintAuthAvailableGet) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // the fingerprint logo is shown only when fingerprint auth is available
      fingerprintLogoVisibility =
          (fingerPrintAuthAvailableGet) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.fingerprintLogo.setVisibility(fingerprintLogoVisibility);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
