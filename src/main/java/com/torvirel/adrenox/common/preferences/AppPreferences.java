package com.torvirel.adrenox.common.preferences;

import android.content.Context;

import com.torvirel.adrenox.application.MahindraApplication;

/**
 * The app's encrypted preferences (EncryptedPreferences, file PREF_MAHINDRA) under the name some
 * screens use, plus the clean-up of the route being built.
 */
public final class AppPreferences {
    public static AppPreferences instance;

    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    public String getString(Context context, String key) throws PreferenceNotFoundException {
        return EncryptedPreferences.getString(context, key);
    }

    public void putBoolean(Context context, String key, boolean value) throws PreferenceException {
        try {
            EncryptedPreferences.putBoolean(context, key, value);
        } catch (PreferenceNotFoundException e) {
            throw new PreferenceException(e.getMessage());
        }
    }

    /** Drops the route, its points and its coordinates kept for the route being built. */
    public void clearRouteData(Context context) {
        MahindraApplication application = MahindraApplication.getInstance();
        application.routeData = null;
        application.routePoints = null;
        application.routeCoordinates = null;
    }
}
