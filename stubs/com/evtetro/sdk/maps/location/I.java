/* Stand-in for the Evtetro map SDK's camera tracking listener (the SDK can't be had), under its callers'
 * short name: D0() when the user's gesture ends tracking, H0() when the tracking mode changes. */
package com.evtetro.sdk.maps.location;

public interface I {
    default void D0() {
    }

    default void H0(int cameraMode) {
    }
}
