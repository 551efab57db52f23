/*
 * Checked exception that carries only a message and no cause.
 */
package com.torvirel.adrenox.common.preferences;

public final class PreferenceNotFoundException extends Exception {
    public PreferenceNotFoundException(final String message) {
        super(message);
    }
}
