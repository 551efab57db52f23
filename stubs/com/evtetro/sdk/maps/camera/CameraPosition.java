/* Stand-in for the Evtetro map SDK's CameraPosition (the SDK can't be had): where the map looks.
 * A negative zoom, tilt or bearing means "keep the current one". */
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.geometry.LatLng;

public class CameraPosition {
    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;
    public final double[] padding;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing, double[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
        this.padding = padding;
    }
}
