/*
 * Creates or refreshes the GeoJSON source "line-source-upper-id" with a given feature collection
 * once the style loads. A new source gets lineMetrics on and a buffer of 2, is filled, stored as
 * the RouteOverlay's source and added to the style. An existing source is just passed the
 * features.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import com.evtetro.sdk.geojson.FeatureCollection;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.AbstractMap;

public final class LineSourceStyleLoader implements Style.OnStyleLoaded {

    public final RouteOverlay layerHost;
    public final FeatureCollection features;

    public LineSourceStyleLoader(RouteOverlay layerHost, FeatureCollection features)
    {
        this.layerHost = layerHost;
        this.features = features;
    }

    @Override
    public void onStyleLoaded(Style style) {
        if (style.getSource("line-source-upper-id") == null) {
            // Source options: line metrics enabled, buffer of 2
            AbstractMap options = new java.util.HashMap();
            options.put("lineMetrics", Boolean.TRUE);
            options.put("buffer", 2);
            GeoJsonSource source = new GeoJsonSource();
            source.initialize("line-source-upper-id", options);
            source.b(features);
            // Stored on the host so that LineLayerStyleLoader can later refresh it without a style
            // lookup.
            layerHost.source = source;
            style.addSource(layerHost.source);
        } else {
            GeoJsonSource geoJsonSource = (GeoJsonSource) style.getSource("line-source-upper-id");
            if (geoJsonSource != null) {
                geoJsonSource.b(this.features);
            }
        }
    }
}
