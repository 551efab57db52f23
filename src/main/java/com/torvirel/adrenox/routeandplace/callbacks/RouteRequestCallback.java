/*
 * Offers two notifications: onRetry, which carries no data, and onWarning, which carries an error
 * string.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

public interface RouteRequestCallback {
    void onRetry();
    void onWarning(String error);
}
