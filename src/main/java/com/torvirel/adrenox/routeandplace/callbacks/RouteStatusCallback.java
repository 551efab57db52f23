/*
 * Reports either completion with no data or failure with an error message.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

public interface RouteStatusCallback {
    void onComplete();
    void onError(String errorMsg);
}
