/*
 * Replacement for the fingerprint library's listener (the library is not served; see Reprint).
 */
package com.github.ajalt.reprint.core;

public interface AuthenticationListener {
    void onSuccess(int moduleTag);

    /** fatal: the authentication has ended and a new one has to be started. */
    void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage,
                   int moduleTag, int errorCode);
}
