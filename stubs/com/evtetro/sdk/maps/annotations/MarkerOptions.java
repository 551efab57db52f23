/* Stand-in for the Evtetro map SDK's MarkerOptions (the SDK can't be had): a() builds the marker. */
package com.evtetro.sdk.maps.annotations;

import com.evtetro.sdk.maps.geometry.LatLng;

public class MarkerOptions extends BaseMarkerOptions<Marker, MarkerOptions> {
    @Override
    public MarkerOptions getThis() {
        return this;
    }

    @Override
    public Marker a() {
        if (c == null) {
            throw new InvalidMarkerPositionException();
        }
        if (m == null) {
            m = new Marker(this);
        }
        return m;
    }

    /** The marker built from these options, or null before a() or addMarker. */
    public Marker getMarker() {
        return m;
    }

    public LatLng getPosition() {
        return c;
    }

    public String getTitle() {
        return k;
    }

    public String getSnippet() {
        return j;
    }

    public Icon getIcon() {
        return l;
    }

    public static class InvalidMarkerPositionException extends RuntimeException {
        public InvalidMarkerPositionException() {
            super("Adding an invalid Marker to a Map. Missing the required position field.");
        }
    }
}
