/* Stand-in for the Evtetro map SDK's Projection (the SDK can't be had): Web Mercator between the map's
 * LatLng and the map view's pixels, for the current camera. */
package com.evtetro.sdk.maps;

import android.graphics.PointF;

import com.evtetro.sdk.maps.camera.CameraPosition;
import com.evtetro.sdk.maps.geometry.LatLng;

public class Projection {
    private final EvtetroMap map;

    Projection(EvtetroMap map) {
        this.map = map;
    }

    private static double worldX(double lng, double scale) {
        return (lng + 180.0) / 360.0 * scale;
    }

    private static double worldY(double lat, double scale) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256.0 * Math.pow(2, camera.zoom);
        double dx = worldX(latLng.c(), scale) - worldX(camera.target.c(), scale);
        double dy = worldY(latLng.b(), scale) - worldY(camera.target.b(), scale);
        return new PointF((float) (map.width / 2.0 + dx), (float) (map.height / 2.0 + dy));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = 256.0 * Math.pow(2, camera.zoom);
        double x = worldX(camera.target.c(), scale) + point.x - map.width / 2.0;
        double y = worldY(camera.target.b(), scale) + point.y - map.height / 2.0;
        double lng = x / scale * 360.0 - 180.0;
        double n = Math.PI - 2.0 * Math.PI * y / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }
}
