/*
 * Base activity that can cover itself with the lockscreen fragment, which is shown only when a
 * passcode is stored. It ignores the back button while that fragment is visible.
 */
package com.garnodex.bobby.view.base;

import android.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.garnodex.bobby.helper.FragmentHelper;
import com.garnodex.bobby.helper.PasscodeHelper;
import com.garnodex.bobby.view.LockscreenFragment;

public abstract class ProtectedActivity extends AppCompatActivity {

    public void showLockscreen() {
        if (PasscodeHelper.hasPasscode(this)) {
            LockscreenFragment lockscreenFragment = LockscreenFragment.newInstance();
            FragmentHelper.showFragment(this, lockscreenFragment, LockscreenFragment.TAG, "", true);
        }
    }

    /**
     * Final, so subclasses cannot bypass the lock check; back presses reach the default handling
     * only when the lockscreen is absent or hidden.
     */
    @Override
    public final void onBackPressed() {
        Fragment lockScreen = this.getFragmentManager().findFragmentByTag(LockscreenFragment.TAG);
        if (lockScreen != null && lockScreen.isVisible())
            return;
        super.onBackPressed();
    }
}
