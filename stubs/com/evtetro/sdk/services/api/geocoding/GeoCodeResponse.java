/* Stand-in for the Evtetro map SDK's geocode answer (the SDK can't be had). */
package com.evtetro.sdk.services.api.geocoding;

import java.util.List;

public class GeoCodeResponse {
    private final List<GeoCode> results;

    public GeoCodeResponse(List<GeoCode> results) {
        this.results = results;
    }

    public List<GeoCode> getResults() {
        return results;
    }
}
