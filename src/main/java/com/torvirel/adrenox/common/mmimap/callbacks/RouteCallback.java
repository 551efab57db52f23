/*
 * Reports a route request's outcome: the whole directions response, a chosen route, or a failure
 * with no detail.
 */
package com.torvirel.adrenox.common.mmimap.callbacks;

import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.ArrayList;

public interface RouteCallback {
    void onRouteResponse(DirectionsResponse response);

    /**
     * The points arrive as a separate LatLng list beside the route itself.
     */
    void onRouteSelected(DirectionsRoute selectedRoute, ArrayList<LatLng> routePoints);

    void onRouteFailed();
}
