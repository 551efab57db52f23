/*
 * Finishes map setup once the style loads. The listener stores the style, builds location
 * component options with the accent color, takes the map's location component and activates it.
 * The RouteOverlay is created only once. The listener then either starts a weather request or
 * refreshes the car location. The options and component are assigned before
 * activateLocationComponent is called.
 */
package com.torvirel.adrenox.findmycar.activities;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.common.mmimap.plugin.RouteOverlay;
import com.torvirel.bluesensepluscv.R;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.location.LocationComponentOptions;
import com.evtetro.sdk.maps.location.z;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final FindMyCarActivity activity;

    public StyleLoadedListener(FindMyCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStyleLoaded(Style style) {

        activity.mapStyle = style;

        z builder = LocationComponentOptions.a(activity);
        builder.A = true;
        // Receives the resolved colorAccent int, not the resource id.
        builder.b = ContextCompat.getColor(activity, R.color.colorAccent);

        activity.locationOptions = builder.a();
        activity.locationComponent = activity.evtetroMap.getLocationComponent();
        activity.activateLocationComponent(style);
        activity.getClass();
        // Created only on the first style load, so later style loads reuse the same overlay.
        if (activity.mapPlugin == null) {
            activity.mapPlugin = new RouteOverlay(activity.evtetroMap, activity.mapView);
        }
        // With no dataModel yet, the loader is shown and the hourly forecast is fetched; otherwise
        // the car location is updated from the data already held.
        if (activity.dataModel == null) {
            activity.showLoader2();
            // The activity is passed as the WeatherCallback, so results return to it.
            activity.viewModel.fetchCurrentWeather(activity.encryptedVin, activity);
        } else {
            activity.updateCarLocation();
        }
    }
}
