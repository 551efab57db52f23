/*
 * Reports a RouteDatumResponse on success or an error string on failure; RouteLoadCallback reuses
 * it unchanged.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;

public interface RouteBaseCallback {
    void onSuccess3(RouteDatumResponse response);
    void onFailure2(String error);
}
