/* Stand-in for the Evtetro map SDK's bounds camera update (the SDK can't be had): centres the camera
 * on the bounds, with a zoom that fits them into the map view less the padding. */
package com.evtetro.sdk.maps.camera;

import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLngBounds;

public class f implements CameraUpdate {
    public final LatLngBounds bounds;
    public final int[] padding;

    public f(LatLngBounds bounds, int left, int top, int right, int bottom) {
        this.bounds = bounds;
        this.padding = new int[]{left, top, right, bottom};
    }

    @Override
    public CameraPosition getCameraPosition(EvtetroMap map) {
        if (bounds == null) {
            return map.getCameraPosition();
        }
        double width = Math.max(1, map.width - padding[0] - padding[2]);
        double height = Math.max(1, map.height - padding[1] - padding[3]);
        double lngSpan = Math.max(1e-9, bounds.east - bounds.west);
        double latSpan = Math.max(1e-9, bounds.north - bounds.south);
        // 256 px tiles: at zoom z the world is 256 * 2^z pixels wide.
        double zoomX = Math.log(width * 360.0 / (256.0 * lngSpan)) / Math.log(2);
        double zoomY = Math.log(height * 180.0 / (256.0 * latSpan)) / Math.log(2);
        double zoom = Math.min(map.clampZoom(Math.min(zoomX, zoomY)), 22);
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0, null);
    }
}
