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

    public String getString(Context context, String key) {
        return EncryptedPreferences.getString(context, key);
    }

    public void putBoolean(Context context, String key, boolean value) throws PreferenceException {
        if (EncryptedPreferences.getPrefs(context) == null) {
            throw new PreferenceException("Preference not found");
        }
        EncryptedPreferences.putBoolean(context, key, value);
    }

    /** Drops the route, its points and its coordinates kept for the route being built. */
    public void clearRouteData(Context context) {
        MahindraApplication application = MahindraApplication.getInstance();
        application.routeData = null;
        application.routePoints = null;
        application.routeCoordinates = null;
    }
}
