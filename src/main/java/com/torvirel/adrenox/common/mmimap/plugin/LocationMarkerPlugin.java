package com.torvirel.adrenox.common.mmimap.plugin;

import android.animation.ValueAnimator;
import android.content.Context;

import androidx.room.MarkerHolder;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.FeatureCollection;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.MapView;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.ArrayList;

/**
 * Draws the car marker on a symbol layer ("car-layer" over "car-source"), moves it and toggles
 * following when it is clicked (CarClickListener). Also called CarMapController by its listeners.
 */
public final class LocationMarkerPlugin implements MapView.OnDidFinishLoadingStyleListener {

    public static final class FollowState {
        public boolean flag;
    }

    public EvtetroMap evtetroMap;
    public Context context;
    public LatLng currentLatLng;
    public LatLng previousLatLng;
    public float bearing;
    public boolean cameraLocked;
    /** True while the map's screen is paused; the camera then does not follow the car. */
    public boolean paused;
    public ValueAnimator animator;
    /** targetPosition: the position the marker moves to, currentPosition: the position it moves from. */
    public final MarkerHolder positionHolder = new MarkerHolder();
    /** feature: the car feature shown on "car-source". */
    public final MarkerHolder markerSource = new MarkerHolder();
    public FeatureCollection featureCollection;
    public GeoJsonSource geoJsonSource;
    public ArrayList<String> addedLayers = new ArrayList<>();
    public final FollowState followState = new FollowState();

    /** Adds the car image when the style lacks it and points geoJsonSource at "car-source". */
    public static void applyStyle(LocationMarkerPlugin plugin, Style style) {
        if (style.getImage("car") == null && plugin.context != null) {
            style.addImage("car", CommonHelper.drawableToBitmap(plugin.context, R.drawable.ic_map_current_location_car));
        }
        plugin.geoJsonSource = style.getSource("car-source");
    }

    /** Puts the car feature at latLng, adding "car-source" to the style when it is missing. */
    public void setMarker(Style style, LatLng latLng) {
        if (style.getSource("car-source") == null) {
            style.addSource(new GeoJsonSource("car-source"));
        }
        applyStyle(this, style);
        positionHolder.targetPosition = latLng;
        moveTo(latLng);
    }

    /** Moves the car to latLng; the camera follows while following is on. */
    public void moveTo(LatLng latLng) {
        previousLatLng = currentLatLng;
        currentLatLng = latLng;
        positionHolder.currentPosition = latLng;
        Feature feature = Feature.fromGeometry(Point.fromLngLat(latLng.c(), latLng.b()));
        feature.properties().addProperty("bearing", Double.valueOf(bearing));
        feature.properties().addProperty("name", "car");
        markerSource.feature = feature;
        featureCollection = FeatureCollection.fromFeature(feature);
        if (geoJsonSource != null) {
            geoJsonSource.b(featureCollection);
        }
        if (followState.flag && !cameraLocked && !paused && evtetroMap != null) {
            evtetroMap.setCameraPosition(new com.evtetro.sdk.maps.camera.CameraPosition(latLng, -1, -1, -1, null));
        }
    }

    /** Ends a running move, leaving the car at its target, and turns following off. */
    public void reset() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
        followState.flag = false;
        cameraLocked = false;
        if (positionHolder.targetPosition != null) {
            moveTo((LatLng) positionHolder.targetPosition);
        }
    }

    @Override
    public void onDidFinishLoadingStyle() {
        if (evtetroMap != null) {
            evtetroMap.getStyle(new CarStyleLoadedListener(this));
        }
    }
}
