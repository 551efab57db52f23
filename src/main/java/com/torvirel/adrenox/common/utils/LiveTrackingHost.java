/*
 * Declares an empty marker interface, which BackKeyListener tests hosts against before its back
 * handling.
 */
package com.torvirel.adrenox.common.utils;

public interface LiveTrackingHost {
}
