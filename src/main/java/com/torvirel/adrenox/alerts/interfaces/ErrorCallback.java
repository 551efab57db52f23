/*
 * Callback reporting either a failure message or a payload-free success.
 */
package com.torvirel.adrenox.alerts.interfaces;

public interface ErrorCallback {
    void onError(final String message);

    void onRequestSucceeded();
}
