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
        try {
            return EncryptedPreferences.getString(context, key);
        } catch (PreferenceNotFoundException e) {
            throw new PreferenceException(e.getMessage());
        }
    }
}
