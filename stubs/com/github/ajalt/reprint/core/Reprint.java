/*
 * Replacement for the fingerprint library, which no registry serves: it hands on to the
 * platform's FingerprintManager, so a device without a sensor reports no hardware.
 */
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public final class Reprint {
    private static final int MODULE_TAG = 1;
    private static FingerprintManager sManager;
    private static CancellationSignal sCancellation;

    private Reprint() {
    }

    public static void initialize(Context context) {
        sManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public static boolean isHardwarePresent() {
        return sManager != null && sManager.isHardwareDetected();
    }

    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent() && sManager.hasEnrolledFingerprints();
    }

    /** Listens for a finger until it matches, authentication ends in an error, or it is cancelled. */
    public static void authenticate(final AuthenticationListener listener) {
        if (!hasFingerprintRegistered()) {
            listener.onFailure(isHardwarePresent() ? AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED
                    : AuthenticationFailureReason.NO_HARDWARE, true, "No fingerprint available", MODULE_TAG, 0);
            return;
        }
        final CancellationSignal cancellation = new CancellationSignal();
        sCancellation = cancellation;
        sManager.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess(MODULE_TAG);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false,
                        "Fingerprint not recognized", MODULE_TAG, 0);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                listener.onFailure(AuthenticationFailureReason.SENSOR_FAILED, false, helpString, MODULE_TAG, helpCode);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // A request cancelled here ends silently.
                if (!cancellation.isCanceled()) {
                    // Every error is reported as UNKNOWN and fatal, while the library gives
                    // lockout and timeout their own reasons and by default restarts after a
                    // timeout.
                    listener.onFailure(AuthenticationFailureReason.UNKNOWN, true, errString, MODULE_TAG, errorCode);
                }
            }
        }, null);
    }

    public static void cancelAuthentication() {
        if (sCancellation != null) {
            sCancellation.cancel();
            sCancellation = null;
        }
    }
}
