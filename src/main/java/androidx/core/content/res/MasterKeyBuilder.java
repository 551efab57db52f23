package androidx.core.content.res;

import android.content.Context;

import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * App helper: builds the master key of EncryptedPreferences (file PREF_MAHINDRA). useAes256Gcm() picks the
 * AES-256-GCM key scheme and build() builds the key in the Android key store.
 */
public final class MasterKeyBuilder {
    public final MasterKey.Builder builder;

    public MasterKeyBuilder(Context context) {
        builder = new MasterKey.Builder(context);
    }

    public MasterKeyBuilder useAes256Gcm() {
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        return this;
    }

    public MasterKey build() throws GeneralSecurityException, IOException {
        return builder.build();
    }
}
