/*
 * When a map style finishes loading, either has the plugin add the "SOURCE_ID" GeoJSON source if
 * the style lacks it, or hands the plugin's marker feature to the existing source.
 */
package com.torvirel.adrenox.geofence.plugin;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

public final class StyleFeatureUpdater implements Style.OnStyleLoaded {
    public final GeoFenceMapPlugin layerHost;
    public StyleFeatureUpdater(GeoFenceMapPlugin layerHost) { this.layerHost = layerHost; }

    @Override
    public final void onStyleLoaded(Style style) {
        final GeoFenceMapPlugin host = layerHost;

        GeoJsonSource src =
                (GeoJsonSource) style.getSource("SOURCE_ID");

        if (src == null) {
            host.addGeoJsonSource(style);
            return;
        }

        // A null marker feature leaves the existing source untouched.
        Feature feature = host.markerFeature;
        if (feature != null)
            src.a(feature);
    }
}
