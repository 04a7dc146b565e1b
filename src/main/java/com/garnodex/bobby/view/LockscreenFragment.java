/*
 * Locks the app until the user proves who they are, either by fingerprint through Reprint or by a
 * PIN checked by PasscodeHelper. onCreateView decides whether fingerprint may be used and stores
 * the answer in an ObservableBoolean bound to the layout, and onStart reads it to start listening.
 * Either successful path pops the fragment back stack. Fingerprint listening is cancelled on stop,
 * after a fatal error and after a correct PIN.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.FragmentLockscreenBinding;
import com.garnodex.bobby.helper.PasscodeHelper;

public class LockscreenFragment extends Fragment {
    public final static String TAG = LockscreenFragment.class.getSimpleName();

    /**
     * Bound into the layout in onCreateView, so changing it also updates the bound views; it is
     * cleared after a fatal sensor error.
     */
    public final ObservableBoolean mCanDoFingerprintAuth = new ObservableBoolean(false);

    public FragmentLockscreenBinding binding;

    public static LockscreenFragment newInstance() {
        return new LockscreenFragment();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onCreateView has already run by now, so the flag reflects the hardware, the enrolled
        // fingers and the user setting.
        if (mCanDoFingerprintAuth.get()) {
            Reprint.authenticate(new AuthenticationListener() {
                @Override
                public void onSuccess(int moduleTag) {
                    getFragmentManager().popBackStack();
                }

                @Override
                public void onFailure(
                  AuthenticationFailureReason failureReason,
                  boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                    Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    // A fatal failure switches fingerprint off for the rest of this fragment's
                    // life and leaves the PIN field as the only way in; a non-fatal one only shows
                    // its message.
                    if (fatal) {
                        mCanDoFingerprintAuth.set(false);
                        Reprint.cancelAuthentication();
                    }
                }
            });
        }
    }

    /**
     * A stopped lock screen lets go of the sensor; onStart asks for the fingerprint again.
     */
    @Override
    public void onStop() {
        super.onStop();
        Reprint.cancelAuthentication();
    }

    @Nullable
    @Override
    public View onCreateView(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLockscreenBinding.inflate(inflater, container, false);

        binding.setFingerPrintAuthAvailable(mCanDoFingerprintAuth);

        SharedPreferences prefs = PreferenceManager
          .getDefaultSharedPreferences(getContext());

        boolean hardware = Reprint.isHardwarePresent();
        boolean prefFingerprintEnabled = prefs
          .getBoolean(
            getString(R.string.security_fingerprint_key),
            false);
        // hasFingerprintRegistered is only asked when hardware exists. For example, a sensor with
        // one enrolled finger but the setting off gives false, so only the PIN is offered.
        boolean hasEnrolledFingerprint = hardware && Reprint.hasFingerprintRegistered();
        boolean result = hardware && hasEnrolledFingerprint && prefFingerprintEnabled;

        mCanDoFingerprintAuth.set(result);

        binding.passcodeField
          .setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
              @Override
              public void onPinEntered(CharSequence pin) {
                  if (PasscodeHelper.verifyPasscode(getContext(), pin.toString())) {
                      // A correct PIN makes the fingerprint listener unnecessary, so it is stopped
                      // before the lock screen leaves.
                      Reprint.cancelAuthentication();
                      getFragmentManager().popBackStack();
                  } else {
                      // A wrong PIN marks the field as an error, and the field is cleared 1000 ms
                      // later so the user can type again.
                      binding.passcodeField.setError(true);
                      binding.passcodeField.postDelayed(new Runnable() {
                          @Override
                          public void run() {
                              binding.passcodeField.setText(null);
                          }
                      }, 1000);
                  }
              }
          });

        return binding.getRoot();
    }

}
