/* Stand-in for the Evtetro map SDK's route (the SDK can't be had): its length in metres, its time in
 * seconds and its shape as an encoded polyline (precision 6). */
package com.evtetro.sdk.services.api.directions.models;

public class DirectionsRoute {
    private final Double distance;
    private final Double duration;
    private final String geometry;

    public DirectionsRoute(Double distance, Double duration, String geometry) {
        this.distance = distance;
        this.duration = duration;
        this.geometry = geometry;
    }

    public Double distance() {
        return distance;
    }

    public Double duration() {
        return duration;
    }

    public String geometry() {
        return geometry;
    }
}
