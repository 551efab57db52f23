package com.torvirel.adrenox.common.mmimap.plugin;

import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * Once the style is loaded, places the car marker at latLng (initial) or moves it there.
 */
public final class PluginMarkerStyleCallback implements Style.OnStyleLoaded {

    public final LocationMarkerPlugin plugin;
    public final LatLng latLng;
    public final boolean initial;

    public PluginMarkerStyleCallback(LocationMarkerPlugin plugin, LatLng latLng, boolean initial) {
        this.plugin = plugin;
        this.latLng = latLng;
        this.initial = initial;
    }

    @Override
    public void onStyleLoaded(Style style) {
        if (initial) {
            plugin.setMarker(style, latLng);
        } else {
            plugin.moveTo(latLng);
        }
    }
}
