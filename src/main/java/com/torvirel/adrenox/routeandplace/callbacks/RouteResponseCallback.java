/*
 * Delivers either a loaded ValidationResponse or an error string.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.response.ValidationResponse;

public interface RouteResponseCallback {
    void onResponseLoaded(ValidationResponse response);
    void onResponseError(String error);
}
