package com.torvirel.adrenox.common.preferences;

import android.content.Context;

/**
 * Reads of the app's encrypted preferences that report an unavailable store as a
 * PreferenceException.
 */
public final class PreferenceHelper {
    public static PreferenceHelper instance;

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public static String getString(Context context, String key) throws PreferenceException {
        if (EncryptedPreferences.getPrefs(context) == null) {
            throw new PreferenceException("Preference not found");
        }
        return EncryptedPreferences.getString(context, key);
    }
}
