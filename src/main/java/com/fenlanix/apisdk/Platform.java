package com.fenlanix.apisdk;

/**
 * Enumerates the two supported platforms, ANDROID and IOS, in that order.
 */
public enum Platform {
    ANDROID,
    IOS
}
