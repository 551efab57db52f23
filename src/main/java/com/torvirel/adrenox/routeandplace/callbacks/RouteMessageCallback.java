/*
 * Signals either an empty result or a message string.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

public interface RouteMessageCallback {
    void onEmpty();
    void onMessage(String errorMessage);
}
