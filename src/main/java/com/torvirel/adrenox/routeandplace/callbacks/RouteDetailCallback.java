/*
 * Delivers either a loaded RouteDatumResponse or an error string.
 */
package com.torvirel.adrenox.routeandplace.callbacks;

import com.torvirel.adrenox.routeandplace.response.RouteDatumResponse;

public interface RouteDetailCallback {
    void onRouteLoaded(RouteDatumResponse response);
    void onRouteLoadError(String error);
}
