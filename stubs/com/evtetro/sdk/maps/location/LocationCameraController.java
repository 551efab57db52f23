/* Stand-in for the Evtetro map SDK's location camera (the SDK can't be had): h() moves the map's camera
 * to a position, at once or animated. */
package com.evtetro.sdk.maps.location;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.camera.CameraPosition;

public class LocationCameraController {
    private final EvtetroMap map;

    LocationCameraController(EvtetroMap map) {
        this.map = map;
    }

    public void h(CameraPosition position, boolean animated) {
        if (animated) {
            map.animateCamera(current -> position);
        } else {
            map.moveCamera(current -> position);
        }
    }
}
