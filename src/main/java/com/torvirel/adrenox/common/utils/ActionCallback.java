/*
 * Declares a one-method callback with no arguments and no result.
 */
package com.torvirel.adrenox.common.utils;

public interface ActionCallback {
    void onComplete3();
}
