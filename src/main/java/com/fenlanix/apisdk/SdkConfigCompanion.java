package com.fenlanix.apisdk;

/**
 * Companion of SdkConfig: its instance methods read the process-wide settings.
 */
public final class SdkConfigCompanion {
    SdkConfigCompanion(Object marker) {
    }

    public boolean isInitialized() {
        return SdkConfig.isInitialized;
    }
}
