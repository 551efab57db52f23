/*
 * Once the style is loaded, registers the car image and creates the car's single-point GeoJSON
 * source and symbol layer. Both are stored on the CarMapPlugin so that frame updates can later
 * move the point and rotate the icon. The point is built from loc, so loc must be non-null. The
 * layer starts with a rotation of 0 and refers to its image by the name "car_icon".
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.maps.Style;
import com.evtetro.sdk.maps.geometry.LatLng;
import com.evtetro.sdk.maps.style.layers.SymbolLayer;
import com.evtetro.sdk.maps.style.layers.a_2;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

public final class CarStyleInitializer implements Style.OnStyleLoaded {
    public final CarMapPlugin plugin;
    public final Drawable markerDrawable;
    public final LatLng loc;

    public CarStyleInitializer(CarMapPlugin plugin, Drawable markerDrawable, LatLng loc)
    {
        this.plugin = plugin;
        this.markerDrawable = markerDrawable;
        this.loc = loc;
    }

    @Override
    public void onStyleLoaded(Style style) {
        if (markerDrawable != null) {
            // The cast requires a BitmapDrawable; any other Drawable type throws
            // ClassCastException here. With a null drawable no image is registered.
            Bitmap markerImage = ((BitmapDrawable) markerDrawable).getBitmap();
            style.addImage("car_icon", markerImage);
        }
        // Add the car source
        final Feature feature = Feature.fromGeometry(Point.fromLngLat(loc.c(), loc.b()));
        // MarkerAnimationUpdater updates plugin.source and plugin.layer, and only once source is
        // non-null, so these assignments are what enable its icon movement.
        this.plugin.source = new GeoJsonSource("car_source_id", feature);
        style.addSource(plugin.source);
        // Add the default car marker
        SymbolLayer layer = new SymbolLayer("car_layer_id", "car_source_id");
        layer.d(new a_2("icon-image", "car_icon"),
                new a_2("icon-rotate", (float) 0),
                new a_2("icon-ignore-placement", true),
                com.bumptech.glide.d.iconAllowOverlap());
        this.plugin.layer = layer;
        style.addLayer(this.plugin.layer);
    }
}
