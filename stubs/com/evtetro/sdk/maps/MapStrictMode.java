/* Stand-in for the Evtetro map SDK's strict mode (the SDK can't be had): when on, a violation is thrown. */
package com.evtetro.sdk.maps;

public final class MapStrictMode {
    private static volatile boolean strictModeEnabled;

    public static void setStrictModeEnabled(boolean enabled) {
        strictModeEnabled = enabled;
    }

    public static void strictModeViolation(String message, Throwable throwable) {
        if (strictModeEnabled) {
            throw new IllegalStateException(message, throwable);
        }
    }
}
