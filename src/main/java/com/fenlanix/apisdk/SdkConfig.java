/*
 * Holds SDK-wide settings in static fields that every caller shares; isInitialized starts false
 * until assigned.
 */
package com.fenlanix.apisdk;

public final class SdkConfig {
    static String clientId;
    static String clientSecret;
    static ChannelSource source;
    static Platform platform;
    static String sdkVersion;
    static String appVersion;
    static boolean isInitialized;

    static VehicleType type;

    /**
     * Created once when the class loads, with null passed to its constructor.
     */
    public static final SdkConfigCompanion Companion = new SdkConfigCompanion(null);
}
