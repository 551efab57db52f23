/*
 * Reads a long setting from the encrypted preferences store and returns it, raised to at least 1
 * when it is missing or too small; also holds ten hour labels.
 */
package com.torvirel.adrenox.journeyplanner.utils;

import android.content.Context;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;

public abstract class JourneyPlannerUtils {
    /**
     * Entry i reads as i + 1 hours, so index 0 is "01 Hours" and index 9 is "10 Hours".
     */
    public static final String[] HOUR_LABELS = {"01 Hours", "02 Hours", "03 Hours", "04 Hours", "05 Hours", "06 Hours", "07 Hours", "08 Hours", "09 Hours", "10 Hours"};

    /**
     * The result is 1 or more: a missing key reads as -1 and becomes 1, and a stored 0 also
     * becomes 1, while a stored 5 stays 5.
     */
    public static long getLongPreference(Context context, String preferenceName) {
        long preferenceValue = 1L;
        try {
            EncryptedPreferences.getInstance();
            EncryptedSharedPreferences preferences = EncryptedPreferences.getPreferences(context);
            if (preferences == null) {
                // Thrown only to reach the catch below, which logs the stack trace and returns the
                // default of 1.
                throw new PreferenceNotFoundException("Preference not found");
            } else {
                preferenceValue = preferences.getLong(preferenceName, -1L);
                if (preferenceValue < 1L) {
                    preferenceValue = (long) 1;
                }
            }
        } catch (PreferenceNotFoundException exception) {
            exception.printStackTrace();
            return preferenceValue;
        }
        return preferenceValue;
    }
}
