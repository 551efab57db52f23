/*
 * Receives the result of a route share: the response together with the vin given to the request,
 * or an error string.
 */
package com.torvirel.adrenox.sharecarlocation.interfaces;

import com.torvirel.adrenox.tbtnavigation.model.ShareRouteResponse;

public interface RouteShareCallback {
    void onRouteResult(ShareRouteResponse response, String vin);
    void onRouteError(String error);
}
