package com.torvirel.adrenox.geofence.plugin;

import com.google.android.play.core.splitinstall.PushAlertHelpers;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

public final class StyleSourceInitializer implements Style.OnStyleLoaded {
    public final GeoFenceMapPlugin layerHost;
    public StyleSourceInitializer(GeoFenceMapPlugin layerHost) { this.layerHost = layerHost; }

    @Override
    public final void onStyleLoaded(Style style) {
        final GeoFenceMapPlugin host = layerHost;

        // Add the custom icon image to the style
        style.addImage("ICON_ID", PushAlertHelpers.drawableToBitmap(host.markerIcon));

        // Add the GeoJSON source if the style does not have it yet
        if (style.getSource("SOURCE_ID") == null) {
            // Keeping the source on the host lets later updates reach it; if the style already has
            // SOURCE_ID, host.geoJsonSource stays unchanged.
            host.geoJsonSource = new GeoJsonSource("SOURCE_ID", host.markerFeature);
            style.addSource(host.geoJsonSource);
        }
    }
}
