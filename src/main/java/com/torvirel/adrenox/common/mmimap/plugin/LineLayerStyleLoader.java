/*
 * Ensures the RouteOverlay's upper track line exists in the loaded style. If
 * "line-source-upper-id" is absent, it requests the style again through a LineSourceStyleLoader
 * that creates that source from the overlay's features. It then adds a blue, round-capped,
 * bevel-joined dashed line layer bound to the source id, if no such layer exists yet. If the
 * source exists, it only refreshes the overlay's stored source.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import android.graphics.Color;

import com.evtetro.sdk.geojson.FeatureCollection;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.style.layers.LineLayer;
import com.evtetro.sdk.maps.style.layers.a_2;
import com.evtetro.sdk.maps.style.layers.b;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

public final class LineLayerStyleLoader implements Style.OnStyleLoaded
{

    public final RouteOverlay plugin;

    public LineLayerStyleLoader(RouteOverlay plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public void onStyleLoaded(Style style) {

        GeoJsonSource source = (GeoJsonSource) style.getSource("line-source-upper-id");
        if (source == null) {
            /*Track line source*/
            FeatureCollection layerFeatureCollection = this.plugin.features;

            EvtetroMap map =plugin.map;
            LineSourceStyleLoader loader = new LineSourceStyleLoader(plugin,layerFeatureCollection);
            map.getStyle(loader);

            if (style.getLayer("line-layer-upper-id") == null){
                /*Track line*/
                LineLayer layerTrafficLayer = new LineLayer();
                layerTrafficLayer.initialize("line-layer-upper-id", "line-source-upper-id");
                // lowZoomWidth and highZoomWidth are passed as the two dash-array values, while
                // the line width stays fixed at 4.
                layerTrafficLayer.d(
                        new b("line-color", com.evtetro.sdk.maps.utils.a_2.a(Color.BLUE)),
                        com.bumptech.glide.d.lineDashArray(new Float[]{plugin.lowZoomWidth, plugin.highZoomWidth}),
                        new a_2("line-cap", "round"),
                        new a_2("line-join", "bevel"),
                        new b("line-width", 4F));
                style.addLayer(layerTrafficLayer);
            }
        } else if (plugin.features != null && plugin.source != null) {
            // Both null checks guard this path; the source found by the style lookup above is not
            // used here.
            plugin.source.b(plugin.features);
        }
    }
}
