package com.torvirel.adrenox.geofence.plugin;

import android.graphics.drawable.Drawable;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.layers.SymbolLayer;
import com.evtetro.sdk.maps.style.layers.a;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;
import com.google.gson.JsonObject;
import com.torvirel.adrenox.geofence.interfaces.GeofenceMapListener;

/**
 * Draws the geofence centre marker of the save/edit screen: one feature in the GeoJSON source
 * SOURCE_ID, shown by a symbol layer with the ICON_ID image. While markerSelected is set, touches
 * on the map drag the marker.
 */
public class GeoFenceMapPlugin implements MapView.OnDidFinishLoadingStyleListener, EvtetroMap.OnMapClickListener {
    public static final String LAYER_ID = "GEOFENCE_MARKER_LAYER";

    public EvtetroMap map;
    public GeofenceMapListener listener;
    public Drawable markerIcon;
    public Feature markerFeature;
    public GeoJsonSource geoJsonSource;
    public boolean markerVisible;
    public boolean markerSelected;

    public final void addMarker(LatLng latLng) {
        JsonObject properties = new JsonObject();
        properties.addProperty("bearing", 0.0);
        markerFeature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), properties);
        if (map != null) {
            loadStyle(map.getStyle());
        }
    }

    public final void moveMarker(LatLng latLng) {
        JsonObject properties = markerFeature != null && markerFeature.properties() != null
                ? markerFeature.properties() : new JsonObject();
        markerFeature = Feature.fromGeometry(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), properties);
        updateSource();
    }

    /** Shows or hides the marker layer as markerVisible says. */
    public final void refreshMarker() {
        if (map == null || map.getStyle() == null) {
            return;
        }
        SymbolLayer layer = (SymbolLayer) map.getStyle().getLayer(LAYER_ID);
        if (layer != null) {
            layer.d(new a("visibility", markerVisible ? "visible" : "none"));
        }
    }

    /** Adds the icon, the source and the marker layer to the style, once each. */
    public final void loadStyle(Style style) {
        if (style == null) {
            return;
        }
        if (markerIcon != null) {
            new StyleSourceInitializer(this).onStyleLoaded(style);
        } else {
            addGeoJsonSource(style);
        }
        if (style.getLayer(LAYER_ID) == null) {
            SymbolLayer layer = new SymbolLayer(LAYER_ID, "SOURCE_ID");
            layer.d(new a("icon-image", "ICON_ID"), new a("icon-rotate", "bearing"),
                    new a("visibility", markerVisible ? "visible" : "none"));
            style.addLayer(layer);
        }
    }

    /** Pushes the marker feature to the source, adding the source when the style has none. */
    public final void updateSource() {
        if (map != null) {
            map.getStyle(new StyleFeatureUpdater(this));
        }
    }

    public final void addGeoJsonSource(Style style) {
        if (style.getSource("SOURCE_ID") == null) {
            geoJsonSource = markerFeature != null ? new GeoJsonSource("SOURCE_ID", markerFeature) : new GeoJsonSource("SOURCE_ID");
            style.addSource(geoJsonSource);
        }
    }

    @Override
    public void onDidFinishLoadingStyle() {
        if (map != null) {
            loadStyle(map.getStyle());
            refreshMarker();
        }
    }

    /** A tap on the visible marker selects it for dragging; a tap elsewhere drops the selection. */
    @Override
    public boolean onMapClick(LatLng point) {
        if (!markerVisible || markerFeature == null || map == null || map.getProjection() == null) {
            markerSelected = false;
            return false;
        }
        Point marker = (Point) markerFeature.geometry();
        android.graphics.PointF markerPx = map.getProjection().toScreenLocation(new LatLng(marker.latitude(), marker.longitude()));
        android.graphics.PointF tapPx = map.getProjection().toScreenLocation(point);
        float half = markerIcon != null ? Math.max(markerIcon.getIntrinsicWidth(), markerIcon.getIntrinsicHeight()) / 2f : 48f;
        markerSelected = Math.abs(markerPx.x - tapPx.x) <= half && Math.abs(markerPx.y - tapPx.y) <= half;
        return markerSelected;
    }
}
