/*
 * Opens an encrypted preferences store protected by an AES-256-GCM master key, with keys encrypted
 * by AES256-SIV and values by AES256-GCM, and caches it. Only getInstance fills the static
 * encryptedPrefs cache; until then, each call through getPrefs opens a new store from the caller's
 * context. The get, put and remove helpers go through getPrefs and throw
 * PreferenceNotFoundException when it yields null, while the mark helpers just skip the write.
 * Writes use apply, so they are queued to disk asynchronously rather than committed before the
 * method returns.
 */
package com.torvirel.adrenox.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.res.MasterKeyBuilder;
import androidx.security.crypto.EncryptedSharedPreferences;

import com.torvirel.adrenox.application.MahindraApplication;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Static helpers over one encrypted preferences file, PREF_MAHINDRA. The accessors report an
 * unavailable store through PreferenceNotFoundException; only getIsThemeSet does so without declaring it.
 */
public final class EncryptedPreferences {
    /**
     * Shared immutable empty set, assigned once in the static initializer.
     */
    public static final Set<String> emptySet;
    /**
     * Cached store: written only by getInstance and read by getPrefs.
     */
    public static EncryptedSharedPreferences encryptedPrefs = null;
    public static EncryptedPreferences instance = null;
    /**
     * Monitor held while getInstance builds the singleton and the cached store.
     */
    public static final Object lock = new Object();

    static {
        Collections.emptyMap();
        emptySet = Collections.emptySet();
    }

    /**
     * Builds the master key and opens PREF_MAHINDRA. An I/O or security failure during key or file
     * setup returns null instead of throwing, so callers must handle null.
     */
    public static EncryptedSharedPreferences createEncryptedPrefs(final Context context) {
        try {

            androidx.core.content.res.MasterKeyBuilder c = new MasterKeyBuilder(context);
            c.useAes256Gcm();
            return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(context, "PREF_MAHINDRA", c.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        }
        catch (final IOException | GeneralSecurityException ex2) {
            // The exception detail goes no further; callers learn of the failure only from the
            // null result.
            ex2.getMessage();
            return null;
        }
    }

    /**
     * Returns the cached store once getInstance has set it. Otherwise it opens a new store with
     * the given context and does not cache it, so repeated calls before getInstance each open
     * their own.
     */
    public static EncryptedSharedPreferences getPrefs(final Context context) {
        final EncryptedSharedPreferences encryptedPrefs = EncryptedPreferences.encryptedPrefs;
        if (encryptedPrefs != null) {
            return encryptedPrefs;
        }
        return createEncryptedPrefs(context);
    }

    /**
     * Creates the singleton and, if not yet present, the cached store from the application
     * context. If opening fails, the cache stays null.
     */
    public static EncryptedPreferences getInstance() {
        if (EncryptedPreferences.instance == null) {
            synchronized (EncryptedPreferences.lock) {
                final EncryptedPreferences instance = new EncryptedPreferences();
                // A null result is kept as is. Because instance is set regardless, later
                // getInstance calls skip this block, and getPrefs keeps opening uncached stores.
                if (EncryptedPreferences.encryptedPrefs == null) {
                    EncryptedPreferences.encryptedPrefs = createEncryptedPrefs(MahindraApplication.appContext);
                }
                EncryptedPreferences.instance = instance;
            }
        }
        return EncryptedPreferences.instance;
    }

    /**
     * A missing key reads as an empty string. An unavailable store throws PreferenceNotFoundException.
     */
    public static String getString(final Context context, final String s) throws PreferenceNotFoundException {

            final EncryptedSharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                return prefs.getString(s, "");
            }
            throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * A missing key reads as false; an unavailable store throws PreferenceNotFoundException.
     */
    public static boolean getBoolean(final Context context, final String s) throws PreferenceNotFoundException {

            final EncryptedSharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                return prefs.getBoolean(s, false);
            }
            throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * Stores s2 under key s. The new value is visible to readers of this store at once, but
     * reaches disk later because of apply.
     */
    public static void putString(final Context context, final String s, final String s2) throws PreferenceNotFoundException {
        final EncryptedSharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putString(s, s2);
            editor.apply();
            return;
        }
        throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * Writes the set under the fixed key ACTIVE_FEATURES_CODES, replacing any previous set stored
     * there.
     */
    public static void putStringSet(final Context context, final HashSet<String> set) throws PreferenceNotFoundException {
        final EncryptedSharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("ACTIVE_FEATURES_CODES", set);
            editor.apply();
            return;
        }
        throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * An unavailable store throws PreferenceNotFoundException, as in getBoolean.
     */
    public static void putBoolean(final Context context, final String s, final boolean b) throws PreferenceNotFoundException {

            final EncryptedSharedPreferences prefs = getPrefs(context);
            if (prefs != null) {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean(s, b);
                editor.apply();
                return;
            }
            throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * Deletes key s; removing a key that is absent changes nothing.
     */
    public static void remove(final Context context, final String s) throws PreferenceNotFoundException {
        final EncryptedSharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.remove(s);
            editor.apply();
            return;
        }
        throw new PreferenceNotFoundException("Preference not found");

    }

    /**
     * Marks the first geofence launch as done by setting IsFirstGeoFenceLaunch to false. With no
     * store available it returns without error, unlike putBoolean.
     */
    public static void markGeoFenceLaunched(final Context context) {
        final EncryptedSharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("IsFirstGeoFenceLaunch", false);
            editor.apply();
        }
    }



    /**
     * Sets IsFirstRouteAndPlaceLaunch to false. Like markGeoFenceLaunched, it silently does
     * nothing when no store can be opened.
     */
    public static void markRouteAndPlaceLaunched(final Context context) {
        final EncryptedSharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("IsFirstRouteAndPlaceLaunch", false);
            editor.apply();
        }
    }

    // The names some screens use for the members above.
    public static EncryptedSharedPreferences getPreferences(final Context context) {
        return getPrefs(context);
    }

    public static String getValue(final Context context, final String s) throws PreferenceNotFoundException {
        return getString(context, s);
    }

    /**
     * Lets PreferenceNotFoundException escape unchecked, so callers compile without a try/catch
     * but can still receive it at run time.
     */
    public static boolean getIsThemeSet(final Context context, final String s) {
        try {
            return getBoolean(context, s);
        } catch (final PreferenceNotFoundException e) {
            // sneakyThrow never returns normally; the throw keyword exists only to satisfy the
            // compiler.
            throw sneakyThrow(e);
        }
    }

    public static void writePreferencesAtribute(final Context context, final String s, final boolean b) throws PreferenceNotFoundException {
        putBoolean(context, s, b);
    }

    /**
     * Same effect as markGeoFenceLaunched.
     */
    public static void onFirstGeoFenceSettings(final Context context) {
        markGeoFenceLaunched(context);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception propagates
        // unchanged.
        throw (T) thrown;
    }


}
