package com.torvirel.adrenox.common.mmimap.fragment;

import com.torvirel.adrenox.common.mmimap.plugin.RouteOverlay;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.livetracking.activity.LiveTrackingActivity;
import com.torvirel.adrenox.routeandplace.activity.RouteAndPlaceNavigationActivity;
import com.torvirel.adrenox.tbtnavigation.activity.TurnByTurnNavigationActivity;
import com.torvirel.cv.common.activities.CVSearchViaMapActivity;
import com.evtetro.sdk.maps.Style;

/**
 * StyleLoadedListener.java
 *
 * Listens for EvtetroMap style loading
 * Performs post-style initialization such as location setup,
 * marker click handling, overlay setup, and camera restrictions.
 */
public final class StyleLoadedListener implements Style.OnStyleLoaded {

    public final MMIMapFragment fragment;

    /**
     * Constructor
     *
     * @param fragment MMIMapFragment instance
     */
    public StyleLoadedListener(MMIMapFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when the map style has finished loading
     *
     * @param style Loaded Evtetro Style instance
     */
    @Override
    public void onStyleLoaded(Style style) {

        // Store loaded style reference
        fragment.mapStyle = style;

        // Location component and updates
        if (fragment.hasLocationPermission()) {
            // The location component needs the loaded style, so it can only be enabled here.
            fragment.enableLocationComponent(fragment.mapStyle);

            if (LocationUtils.isLocationEnabled2(fragment.context)) {
                fragment.requestLocationUpdates();
            } else {
                // When location is off, the user is prompted instead of updates being requested.
                LocationUtils.requestLocationSettings(fragment.getActivity());
            }

            // onReady fires whether or not permission is granted; only the location setup depends
            // on it.
            if (fragment.routeCallback != null) {
                ((com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback) fragment.routeCallback).onReady();
            }
        } else {
            if (fragment.routeCallback != null) {
                ((com.torvirel.adrenox.common.mmimap.callbacks.MapReadyCallback) fragment.routeCallback).onReady();
            }
        }

        // Marker clicks are forwarded to the fragment
        fragment.evtetroMap.setOnMarkerClickListener(
                new WeatherInfoWindowAdapter(fragment));

        // Create the route overlay once the map view exists
        if (fragment.mapView != null && fragment.markerPlugin == null) {
            // The null check keeps a later style load from replacing an existing overlay.
            fragment.markerPlugin =
                    new RouteOverlay(fragment.evtetroMap, fragment.mapView);
        }

        // Restrict camera zoom for live tracking screen
        if (fragment.getActivity() instanceof LiveTrackingActivity) {
            if (fragment.evtetroMap != null) {
                // These bounds apply only on live tracking; other screens keep the map's default
                // zoom range.
                fragment.evtetroMap.setMinZoomPreference(8);
                fragment.evtetroMap.setMaxZoomPreference(17);
            }
        }

        // Enable long click callback on the navigation and search-via-map screens
        if (fragment.getActivity() instanceof TurnByTurnNavigationActivity ||
                fragment.getActivity() instanceof RouteAndPlaceNavigationActivity
                || fragment.getActivity() instanceof CVSearchViaMapActivity) {
            if (fragment.evtetroMap != null) {
                // Other screens never register the fragment for long clicks.
                fragment.evtetroMap.addOnMapLongClickListener(fragment);
            }
        }
    }
}
