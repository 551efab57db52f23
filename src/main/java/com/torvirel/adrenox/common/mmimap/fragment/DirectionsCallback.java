package com.torvirel.adrenox.common.mmimap.fragment;

import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.List;

/**
 * DirectionsCallback.java
 *
 * Handles direction API responses.
 * Mode 0 stores and draws the first route; any other mode only reports the response.
 */
public final class DirectionsCallback implements OnResponseCallback<DirectionsResponse> {

    // Identifier to determine which API call initiated this callback
    public final int routeMode;

    public final MMIMapFragment fragment;

    /**
     * Constructor
     *
     * @param fragment MMIMapFragment instance
     * @param mode     Callback type identifier
     */
    public DirectionsCallback(MMIMapFragment fragment, int mode) {
        this.routeMode = mode;
        this.fragment = fragment;
    }

    /**
     * Called on API failure
     *
     * @param code    Error code
     * @param message Error message
     */
    @Override
    public void onError(int code, String message) {
        // Both modes report failure the same way.
        switch (routeMode) {
            case 0:
                fragment.pluginCallback.onRouteFailed();
                break;

            default:
                fragment.pluginCallback.onRouteFailed();
                break;
        }
    }

    /**
     * Called on successful API response
     *
     * @param response DirectionsResponse object
     */
    @Override
    public void onSuccess(DirectionsResponse response) {
        switch (routeMode) {

            // Store, report and draw the first route
            case 0:
                if (response != null) {
                    List<DirectionsRoute> routes = response.routes();

                    // An empty route list is reported as a failure, not as a response.
                    if (routes != null && routes.size() > 0) {

                        // Store first route
                        fragment.currentRoute = routes.get(0);

                        // Notify main plugin with response
                        fragment.pluginCallback.onRouteResponse(response);

                        // The summary is extracted only after listeners have received the
                        // response.
                        fragment.extractRouteSummary(response);

                        // A route without geometry has already triggered onRouteResponse and then
                        // also gets onRouteFailed. Geometry is decoded at precision 6, so 28613939
                        // becomes 28.613939.
                        if (fragment.currentRoute != null &&
                                fragment.currentRoute.geometry() != null) {

                            // Decode route polyline and draw on map
                            MMIMapFragment.drawRoutePolyline(fragment,
                                    PolylineUtils.decode(fragment.currentRoute.geometry(), 6));

                            // Notify route selected callback
                            if (fragment.pluginCallback != null) {
                                // Called after drawing, so listeners get routePoints as
                                // drawRoutePolyline left them.
                                fragment.pluginCallback.onRouteSelected(
                                        fragment.currentRoute, fragment.routePoints);
                            }

                        } else {
                            fragment.pluginCallback.onRouteFailed();
                        }
                    } else {
                        fragment.pluginCallback.onRouteFailed();
                    }
                } else {
                    // A null response counts as failure in both modes.
                    fragment.pluginCallback.onRouteFailed();
                }
                break;

            // Only report the response
            default:
                if (response != null) {
                    List<DirectionsRoute> routes = response.routes();

                    if (routes != null && routes.size() > 0) {
                        // This mode stores and draws nothing, so currentRoute is left unchanged.
                        fragment.pluginCallback.onRouteResponse(response);
                    } else {
                        fragment.pluginCallback.onRouteFailed();
                    }
                } else {
                    fragment.pluginCallback.onRouteFailed();
                }
                break;
        }
    }

}
