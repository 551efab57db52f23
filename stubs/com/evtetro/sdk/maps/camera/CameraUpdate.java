/* Stand-in for the Evtetro map SDK's camera update (the SDK can't be had): gives the camera position
 * that the map moves to from the current one. */
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.EvtetroMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(EvtetroMap map);
}
