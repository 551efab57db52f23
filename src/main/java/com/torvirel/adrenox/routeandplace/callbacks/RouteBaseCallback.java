package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;

/**
 * Base of RouteLoadCallback. Success and failure each use one method.
 */
public interface RouteBaseCallback {
    void onRouteReceived(RouteDatumResponse response);
    void onRouteFailure(String error);
}
