/*
 * Replacement for the fingerprint library's failure reasons (the library is not served; see
 * Reprint).
 */
package com.github.ajalt.reprint.core;

/**
 * Has no LOCKED_OUT or TIMEOUT.
 */
public enum AuthenticationFailureReason {
    NO_HARDWARE,
    NO_FINGERPRINTS_REGISTERED,
    AUTHENTICATION_FAILED,
    SENSOR_FAILED,
    UNKNOWN
}
