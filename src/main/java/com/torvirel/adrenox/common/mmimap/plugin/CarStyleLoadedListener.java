/*
 * Sets up or refreshes the LocationMarkerPlugin's car layer when a style loads. If the style has
 * no "car-source", it builds the "car-layer" symbol layer, whose icon rotation reads each
 * feature's "bearing" property and is aligned to the map. If the source is present, it passes the
 * owner's feature collection to geoJsonSource and then calls LocationMarkerPlugin.applyStyle.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.style.layers.Layer;
import com.evtetro.sdk.maps.style.layers.SymbolLayer;
import com.evtetro.sdk.maps.style.layers.a_2;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.ArrayList;

public final class CarStyleLoadedListener implements Style.OnStyleLoaded
{

    public final LocationMarkerPlugin owner;

    public CarStyleLoadedListener(LocationMarkerPlugin car)
    {
        this.owner = car;
    }


    @Override
    public void onStyleLoaded(Style style) {
        GeoJsonSource source = (GeoJsonSource) style.getSource("car-source");
        if (source == null) {
            // Replaced whenever the source is missing, so earlier entries are dropped; it gains
            // layer.b() only when the layer is newly added.
            this.owner.addedLayers = new ArrayList<>();
            if (style.getLayer("car-layer") == null) {
                // Car icon rotated by the feature's "bearing" property
                Layer layer = new SymbolLayer("car-layer", "car-source");
                layer.d(new a_2("icon-image", "car"),
                        new a_2("icon-rotate", com.evtetro.sdk.maps.style.expressions.g.b("bearing")),
                        com.bumptech.glide.d.iconAllowOverlap(),
                        new a_2("icon-ignore-placement", Boolean.TRUE),
                        new a_2("icon-rotation-alignment", "map"));
                style.addLayer(layer);
                this.owner.addedLayers.add(layer.b());
            }
        } else {
            if (this.owner.featureCollection!=null){
                this.owner.geoJsonSource.b(this.owner.featureCollection);
            }
            LocationMarkerPlugin.applyStyle(this.owner, style);
        }
    }
}
