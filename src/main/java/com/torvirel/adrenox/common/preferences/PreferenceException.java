package com.torvirel.adrenox.common.preferences;

/**
 * Checked exception of AppPreferences and PreferenceHelper: the preference store can't be opened.
 */
public class PreferenceException extends Exception {
    public PreferenceException(String message) {
        super(message);
    }
}
