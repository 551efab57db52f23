/* Stand-in for the Evtetro map SDK's directions request (the SDK can't be had): origin, stops and
 * destination, with the profile ("driving", "walking", "biking", "trucking") and the options the app sets. */
package com.evtetro.sdk.services.api.directions;

import com.evtetro.sdk.geojson.Point;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EvtetroDirections {
    public final Point origin;
    public final Point destination;
    public final List<Point> waypoints;
    public final String profile;
    public final String resource;
    public final String overview;
    public final List<String> annotations;
    public final boolean steps;
    public final boolean alternatives;

    private EvtetroDirections(Builder builder) {
        this.origin = builder.origin;
        this.destination = builder.destination;
        this.waypoints = builder.waypoints;
        this.profile = builder.profile;
        this.resource = builder.resource;
        this.overview = builder.overview;
        this.annotations = builder.annotations;
        this.steps = builder.steps;
        this.alternatives = builder.alternatives;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Point origin;
        private Point destination;
        private final List<Point> waypoints = new ArrayList<>();
        private String profile = "driving";
        private String resource = "route_adv";
        private String overview = "simplified";
        private List<String> annotations = new ArrayList<>();
        private boolean steps;
        private boolean alternatives;

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        public Builder addWaypoint(Point waypoint) {
            waypoints.add(waypoint);
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder resource(String resource) {
            this.resource = resource;
            return this;
        }

        public Builder overview(String overview) {
            this.overview = overview;
            return this;
        }

        public Builder annotations(String... annotations) {
            this.annotations = Arrays.asList(annotations);
            return this;
        }

        public Builder steps(Boolean steps) {
            this.steps = steps != null && steps;
            return this;
        }

        public Builder alternatives(Boolean alternatives) {
            this.alternatives = alternatives != null && alternatives;
            return this;
        }

        public EvtetroDirections build() {
            if (origin == null || destination == null) {
                throw new IllegalStateException("Missing required properties: origin destination");
            }
            return new EvtetroDirections(this);
        }
    }
}
