/* Stand-in for the Evtetro map SDK's directions answer (the SDK can't be had). */
package com.evtetro.sdk.services.api.directions.models;

import java.util.List;

public class DirectionsResponse {
    private final String code;
    private final List<DirectionsRoute> routes;

    public DirectionsResponse(String code, List<DirectionsRoute> routes) {
        this.code = code;
        this.routes = routes;
    }

    public String code() {
        return code;
    }

    public List<DirectionsRoute> routes() {
        return routes;
    }
}
