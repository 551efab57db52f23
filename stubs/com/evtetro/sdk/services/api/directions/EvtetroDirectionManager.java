/* Stand-in for the Evtetro map SDK's directions call (the SDK can't be had; it has no road network): the
 * route runs straight from the origin through the stops to the destination, its length is the great-circle
 * distance and its time that length at the profile's average speed. */
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.services.api.GeocoderTask;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsResponse;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EvtetroDirectionManager {
    private static final double EARTH_RADIUS_M = 6371008.8;
    private final EvtetroDirections request;

    private EvtetroDirectionManager(EvtetroDirections request) {
        this.request = request;
    }

    public static EvtetroDirectionManager newInstance(EvtetroDirections request) {
        return new EvtetroDirectionManager(request);
    }

    public void call(OnResponseCallback<? super DirectionsResponse> callback) {
        GeocoderTask.run(this::route, callback);
    }

    DirectionsResponse route() {
        List<Point> points = new ArrayList<>();
        points.add(request.origin);
        points.addAll(request.waypoints);
        points.add(request.destination);
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += distance(points.get(i - 1), points.get(i));
        }
        double duration = distance / speed(request.profile);
        DirectionsRoute route = new DirectionsRoute(distance, duration, PolylineUtils.encode(points, 6));
        return new DirectionsResponse("Ok", Collections.singletonList(route));
    }

    /** Average speed in m/s. */
    private static double speed(String profile) {
        if ("walking".equals(profile)) {
            return 5 / 3.6;
        }
        if ("biking".equals(profile)) {
            return 15 / 3.6;
        }
        if ("trucking".equals(profile)) {
            return 35 / 3.6;
        }
        return 45 / 3.6;
    }

    private static double distance(Point a, Point b) {
        double lat1 = Math.toRadians(a.latitude());
        double lat2 = Math.toRadians(b.latitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude() - a.longitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
