/*
 * Drives the car's map display from each frame of a position animation whose values are
 * LatLngValue objects. For each frame it shows a marker the first time the position meets one of
 * the supplied stop points, then pauses the animation. It extends the route polylines, starting a
 * new colored segment when the frame's value changes. Finally it moves the car point and rotates
 * its icon toward the new position. The one-element lastPosition array carries the previous
 * frame's position between calls.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import android.animation.ValueAnimator;
import android.content.Context;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.LatLngValue;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.annotations.BasePointCollection;
import com.evtetro.sdk.maps.annotations.MarkerOptions;
import com.evtetro.sdk.maps.annotations.Polyline;
import com.evtetro.sdk.maps.annotations.PolylineOptions;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.layers.a_2;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class MarkerAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CarMapPlugin plugin;
    public final ArrayList markers;
    public final LatLng[] lastPosition;
    public final Polyline polyline;

    public MarkerAnimationUpdater(CarMapPlugin plugin, ArrayList markers, LatLng[] lastPosition, Polyline polyline)
    {
        this.plugin = plugin;
        this.markers = markers;
        this.lastPosition = lastPosition;
        this.polyline = polyline;

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames are ignored entirely while animating is true; this class sets it on a marker hit
        // and never clears it.
        if (!plugin.animating) {
            ArrayList<LatLng> line = new ArrayList<>();
            LatLngValue car = (LatLngValue) animation.getAnimatedValue();
            final double angle = car.value;
            if (!this.markers.isEmpty()) {
                NumberFormat newFormat = plugin.numberFormat;
                // Both sides are rounded through "#.####" and parsed back, so points match at four
                // decimals. For example, 12.345678 becomes 12.3457, which equals a stop at
                // 12.34571. The US symbols keep the '.' separator that parseDouble expects.
                Double lat1 = Double.parseDouble(newFormat.format(car.latLng.b()));
                Double lon1 = Double.parseDouble(newFormat.format(car.latLng.c()));
                for (Object marker: this.markers) {
                    LatLng latlng = (LatLng) marker;
                    Double lat2 = Double.parseDouble(newFormat.format(latlng.b()));
                    Double lon2 = Double.parseDouble(newFormat.format(latlng.c()));
                    if (lat1.equals(lat2) && lon1.equals(lon2)) {
                        // Match found, add a marker at this position
                        MarkerOptions options = new MarkerOptions();
                        options.m = null;
                        options.c = latlng;
                        options.l = plugin.markerIcon;
                        if (!this.plugin.markers.contains(options)) {
                            // Now lets show it
                            this.plugin.map.addMarker(options);
                            // In order not to show it up again, save it to the chain.
                            plugin.markers.add(options);
                            // Pause the animation
                            if (plugin.animator != null) {
                                // The flag is set before pausing so that later frames stay
                                // ignored; an ActionRunnable is then posted to the plugin's
                                // handler to run after 2000 ms.
                                plugin.animating = true;
                                plugin.animator.pause();
                            }
                            plugin.handler.postDelayed(new androidx.activity.ActionRunnable(plugin, 27), 2000L);
                            // Only one marker is added per update
                            break;
                        }
                    }
                }
            }

            // The heading segment needs a previous position, so on the first frame line stays
            // empty and the icon is neither moved nor rotated.
            LatLng lastLatLng = lastPosition[0];
            if (lastLatLng != null) {
                line.add(lastLatLng);
                line.add(car.latLng);
            }
            // Route drawing when the car is not followed
            if (!plugin.followCar) {
                Polyline route = null;
                // In this mode the constructor's polyline, if any, also receives every position;
                // its points are read with c(), appended to, and written back with e().
                if (this.polyline != null) {
                    BasePointCollection route2 = this.polyline;
                    ArrayList<LatLng> points = route2.c();
                    points.add(car.latLng);
                    route2.e(points);
                }
                // A new polyline starts whenever the value changes
                if (plugin.lastBearing == angle) {
                    route = plugin.polyline;
                } else {
                    plugin.lastBearing = angle;
                    PolylineOptions lineOptions = new PolylineOptions();
                    lineOptions.c.a(lastLatLng != null ? lastLatLng : car.latLng);
                    lineOptions.c(5F);
                    Context con = plugin.context;
                    // A value of exactly 1 picks R.color.colorFF4848; any other value picks
                    // R.color.color2C7EFF.
                    lineOptions.b(angle == 1F ? con.getColor(R.color.colorFF4848) : con.getColor(R.color.color2C7EFF));
                    route = plugin.map.addPolyline(lineOptions);
                    plugin.polyline = route;
                }
                ArrayList<LatLng> points = route.c();
                points.add(car.latLng);
                route.e(points);
            }
            // Route drawing when the car is followed
            else if (plugin.followCar) {
                // Skip the first update
                if (plugin.pendingCount == 0) {
                    plugin.pendingCount = 1;
                } else {
                    Polyline route = null;
                    if (plugin.lastBearing == angle) {
                        route = plugin.polyline;
                    } else {
                        plugin.lastBearing = angle;
                        PolylineOptions lineOptions = new PolylineOptions();
                        lineOptions.c.a(lastLatLng != null ? lastLatLng : car.latLng);
                        lineOptions.c(5F);
                        Context con = plugin.context;
                        lineOptions.b(angle == 1F ? con.getColor(R.color.colorFF4848) : con.getColor(R.color.color2C7EFF));
                        route = plugin.map.addPolyline(lineOptions);
                        plugin.polyline = route;
                    }
                    ArrayList<LatLng> points = route.c();
                    points.add(car.latLng);
                    route.e(points);
                }
            }
            // Move the car icon and rotate it toward the new position
            if (!line.isEmpty()) {
                LatLng start = line.get(0);
                LatLng end = line.get(1);
                double rLat1 = start.b() * 3.14159 / 180.0;
                double rLon1 = start.c() * 3.14159 / 180.0;
                double rLat2 = end.b() * 3.14159 / 180.0;
                double rLon2 = end.c() * 3.14159 / 180.0;
                double y = Math.sin(rLon2 - rLon1) * Math.cos(rLat2);
                double x = Math.cos(rLat1) * Math.sin(rLat2) - Math.sin(rLat1) * Math.cos(rLat2) * Math.cos(rLon2 - rLon1);
                // Initial bearing from the previous to the current position. atan2 yields -180 to
                // 180; adding 360 and taking the remainder maps the result to 0 up to 360, so -90
                // becomes 270.
                double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
                // CarStyleInitializer assigns both source and layer, so a non-null source there
                // implies a layer.
                if (plugin.source != null) {
                    plugin.source.a(Feature.fromGeometry(Point.fromLngLat(car.latLng.c(), car.latLng.b())));
                    plugin.layer.d(
                            new a_2("icon-rotate", (float) bearing));
                }
            }
            // Remember the last position
            lastPosition[0] = car.latLng;
        }
    }
}
