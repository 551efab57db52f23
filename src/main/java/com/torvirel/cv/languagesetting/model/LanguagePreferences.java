/*
 * Stores the app language and a few small settings in encrypted SharedPreferences, and applies the
 * chosen locale. Every accessor opens the store through generateSecureStorage, which returns null
 * when the store cannot be built. In that case setters write nothing and getters return their
 * defaults ("en", 0 or false). setAppLanguage switches the app locale and then records the code
 * under "lan", which fetchAppLanguage reads back. Setters catch and drop exceptions, so callers
 * get no signal when a write did not happen.
 */
package com.torvirel.cv.languagesetting.model;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.security.crypto.EncryptedSharedPreferences;

import java.util.Locale;

public final class LanguagePreferences {

    private static final String SHARED_PREFERENCE_LANGUAGE = "LANGUAGE_PREFERENCE";


    /**
     * Saves the value under "findVehiclePage" for getFindVehiclePageCount. A null Integer fails on
     * unboxing inside the try, and the catch drops that failure.
     */
    public static void setFindVehiclePageCount(Context context, Integer integer) {
        try {
            final SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                SharedPreferences.Editor securePrefEditor = securePref.edit();
                securePrefEditor.putInt("findVehiclePage", integer);
                securePrefEditor.commit();
                securePrefEditor.apply();
            }
        } catch (final Exception e) {
        }
    }


    /**
     * Returns 0 when the store cannot be opened or the key was never written.
     */
    public static Integer getFindVehiclePageCount(Context context) {
        final SharedPreferences securePref = generateSecureStorage(context);
        if (securePref != null) {
            return securePref.getInt("findVehiclePage", 0);
        }
        return 0;

    }

    public static void setLiveTrackingPageCount(Context context, Integer integer) {
        try {
            final SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                SharedPreferences.Editor securePrefEditor = securePref.edit();
                securePrefEditor.putInt("liveTrackingPage", integer);
                securePrefEditor.commit();
                securePrefEditor.apply();
            }
        } catch (final Exception e) {
        }
    }


    /**
     * Uses the same default as getFindVehiclePageCount, and an exception thrown while reading also
     * yields 0.
     */
    public static Integer getLiveTrackingPageCount(Context context) {
        try {
            final SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                return securePref.getInt("liveTrackingPage", 0);
            }
        } catch (final Exception e) {
        }
        return 0;

    }

    /**
     * A missing store and an unset key both give "en", the first language offered on the settings
     * screen.
     */
    public static String fetchAppLanguage(Context context) {
        final SharedPreferences securePref = generateSecureStorage(context);
        if (securePref != null) {
            return securePref.getString("lan", "en");
        }
        return "en";
    }

    // Encrypted preferences; null when they cannot be created
    private static SharedPreferences generateSecureStorage(Context context) {
        SharedPreferences preferences = null;

        try {
            // A fresh key builder and encrypted store are created on every call, and the master
            // key uses AES-256-GCM.
            androidx.core.content.res.MasterKeyBuilder key = new androidx.core.content.res.MasterKeyBuilder(context);
            key.useAes256Gcm();
            // Preference names are encrypted with AES-256-SIV, which is deterministic so the same
            // name can be found again, and values with AES-256-GCM. The file name equals the
            // SHARED_PREFERENCE_LANGUAGE value.
            preferences = EncryptedSharedPreferences.create(context, "LANGUAGE_PREFERENCE", key.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
        }

        return preferences;
    }

    public static void setAppLanguage(String language, Context context) {
        try {

            // API 33 and later set per-app locales through the platform LocaleManager; older
            // versions go through AppCompatDelegate instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Locale.forLanguageTag turns a code such as "te" into a Telugu locale, and the
                // list holds just that one locale.
                LocaleList localeList = new LocaleList(Locale.forLanguageTag(language));
                LocaleManager localeManager = context.getSystemService(LocaleManager.class);
                localeManager.setApplicationLocales(localeList);
            } else {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
            }
            // The code is stored only after the locale call returns without throwing, and the user
            // ID is saved as an empty string. Any exception in this method is caught here, so
            // callers never see one.
            storeAppLanguage(language, "", context);
        } catch (Exception exception) {
        }
    }

    private LanguagePreferences() {
    }

    /**
     * Saves the flag under "Login_changes"; getAppLocaleChanges returns false when it is unset or
     * unreadable. A null Boolean fails on unboxing, and the catch drops that failure.
     */
    public static void setAppLocaleChanges(Context context, Boolean isChanged) {
        try {
            final SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                SharedPreferences.Editor securePrefEditor = securePref.edit();
                securePrefEditor.putBoolean("Login_changes", isChanged);
                securePrefEditor.commit();
                securePrefEditor.apply();
            }
        } catch (final Exception e) {
        }
    }

    public static Boolean getAppLocaleChanges(Context context) {
        try {
            final SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                return securePref.getBoolean("Login_changes", false);
            }
        } catch (final Exception e) {
        }
        return false;
    }

    /**
     * Writes the language and the user ID in one edit, so both are saved together.
     */
    public static void storeAppLanguage(String lan, String userID, Context context) {
        try {
            SharedPreferences securePref = generateSecureStorage(context);
            if (securePref != null) {
                SharedPreferences.Editor securePrefEditor = securePref.edit();
                securePrefEditor.putString("lan", lan);
                securePrefEditor.putString("userID", userID);
                securePrefEditor.commit();
                securePrefEditor.apply();
            }
        } catch (Exception exception) {
        }
    }
}
