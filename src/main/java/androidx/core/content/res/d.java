package androidx.core.content.res;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * App helper: builds the master key of EncryptedPreferences (file PREF_MAHINDRA). d() picks the
 * AES-256-GCM key scheme and a() builds the key in the Android key store.
 */
public final class d {
    public final MasterKey.Builder builder;

    public d(Context context) {
        builder = new MasterKey.Builder(context);
    }

    public d d() {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        return this;
    }

    public MasterKey a() throws GeneralSecurityException, IOException {
        return builder.build();
    }
}
