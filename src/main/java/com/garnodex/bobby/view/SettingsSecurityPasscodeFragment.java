/*
 * Asks for a new passcode twice and stores it once both entries match. enteredPasscode holds the
 * first entry, and being empty is what marks the next PIN as a first entry. On a match it stores
 * the code and pops back to the previous screen after a short pause. On a mismatch it shows an
 * error and clears the field, but keeps the first entry, so each later attempt is compared against
 * it.
 */
package com.garnodex.bobby.view;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.garnodex.bobby.R;
import com.garnodex.bobby.databinding.FragmentPasscodeBinding;
import com.garnodex.bobby.helper.PasscodeHelper;

public class SettingsSecurityPasscodeFragment extends Fragment {

    private FragmentPasscodeBinding binding;
    /**
     * Stays empty until the first PIN is entered. After that it is never reset, so the user must
     * repeat this same code until they leave the screen.
     */
    private String enteredPasscode = "";

    public static Fragment newInstance() {
        return new SettingsSecurityPasscodeFragment();
    }

    @Override
    @Nullable
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentPasscodeBinding.inflate(inflater, container, false);

        // The hint says whether an existing passcode will be replaced or a first one set.
        if (PasscodeHelper.hasPasscode(getContext())) {
           binding.passcodeHint.setText(R.string.security_change_passcode_hints_input_new);
        } else {
            binding.passcodeHint.setText(R.string.security_change_passcode_hints_input_initial);
        }

        // The PIN widget calls this once the full PIN has been typed.
        binding.passcodeField.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence pin) {
                //First entry: remember it and ask the user to enter it again.
                if (enteredPasscode.equals("")) {
                    enteredPasscode = pin.toString();
                    binding.passcodeStatus.setText(R.string.security_change_passcode_status_verify);
                    binding.passcodeHint.setText(R.string.security_change_passcode_hints_input_again);
                    // clear the field after a short delay
                    binding.passcodeField.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the field lets the user type the confirmation entry into
                            // the same field.
                            binding.passcodeField.setText(null);
                        }
                    }, 500);
                // if the new Passcode matches the former one, store it.
                } else if (enteredPasscode.equals(pin.toString())) {
                    binding.passcodeField.setError(false);
                    // Stores the first entry, which equals the confirmation at this point.
                    PasscodeHelper.storePasscode(getContext(), enteredPasscode);
                    binding.passcodeStatus.setText(R.string.security_change_passcode_status_success);

                    binding.passcodeField.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delay leaves the success status visible before returning to the
                            // security screen, unless the user has already left this one.
                            if (isAdded()) {
                                getFragmentManager().popBackStack();
                            }
                        }
                    }, 500);
                //shows error, no match
                } else {
                    // Shows the error state. Because enteredPasscode still holds the first entry,
                    // the next PIN goes to the comparison branch again instead of starting over.
                    binding.passcodeHint.setText(
                        R.string.security_change_passcode_hints_input_again);
                    binding.passcodeStatus.setText(R.string.security_change_passcode_status_error);
                    binding.passcodeField.setError(true);

                    // The error stays visible for one second before the field is emptied, twice
                    // the pause used in the other branches.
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
