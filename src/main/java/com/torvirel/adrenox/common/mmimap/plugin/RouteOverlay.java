/*
 * Draws a route as one line on the map from a list of LatLng points. The constructor asks the map
 * for its style through a LineLayerStyleLoader and registers for style-load callbacks. Each
 * callback repeats that layer request, converts routePoints into GeoJSON points, wraps them in a
 * single LineString feature and hands the collection to a LineSourceStyleLoader. Within this class
 * routePoints is read only inside the callback, so changes to it reach the map on the next
 * finished style load.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.FeatureCollection;
import com.evtetro.sdk.geojson.LineString;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.List;

public final class RouteOverlay implements MapView.OnDidFinishLoadingStyleListener {

    public final EvtetroMap map;
    public GeoJsonSource source;
    /**
     * Starts as an empty collection and is replaced by a one-feature collection on every finished
     * style load.
     */
    public FeatureCollection features;
    public List<LatLng> routePoints;
    public final float lowZoomWidth;
    public final float highZoomWidth;

    public RouteOverlay(EvtetroMap map, MapView mapView) {
        this.features = FeatureCollection.fromFeatures(new ArrayList<>());
        this.lowZoomWidth = 4.0F;
        this.highZoomWidth = 6.0F;
        this.map = map;
        this.map.getStyle(new LineLayerStyleLoader(this));
        mapView.addOnDidFinishLoadingStyleListener(this);
    }

    @Override
    public final void onDidFinishLoadingStyle() {

        this.map.getStyle(new LineLayerStyleLoader(this));
        List<LatLng> loaderPoints = this.routePoints;
        this.routePoints = loaderPoints;
        ArrayList<Point> evtetroPoints = new ArrayList<>();
        // A null point list still produces an update, with an empty LineString.
        if (loaderPoints != null) {
            for (LatLng point : loaderPoints) {
                // GeoJSON order is longitude then latitude, so LatLng(12.9, 77.6) becomes
                // Point(77.6, 12.9).
                evtetroPoints.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
            }
        }

        // Rebuild the route line from the current points and push it to the map style
        FeatureCollection collection = this.features = FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(evtetroPoints)));
        LineSourceStyleLoader loader = new LineSourceStyleLoader(this, collection);
        this.map.getStyle(loader);
    }

}
