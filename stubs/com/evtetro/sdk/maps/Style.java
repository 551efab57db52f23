/* Stand-in for the Evtetro map SDK's Style (the SDK can't be had): keeps the sources, layers and images
 * that the app adds, so that they can be looked up again. The stand-in has no style to load, so a style is
 * fully loaded as soon as the map has one. */
package com.evtetro.sdk.maps;

import android.graphics.Bitmap;

import com.evtetro.sdk.maps.style.layers.Layer;
import com.evtetro.sdk.maps.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    private final Map<String, GeoJsonSource> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();
    final EvtetroMap map;
    boolean fullyLoaded = true;

    Style(EvtetroMap map) {
        this.map = map;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public GeoJsonSource getSource(String id) {
        return sources.get(id);
    }

    public void addSource(GeoJsonSource source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
        map.invalidate();
    }

    public Layer getLayer(String id) {
        return layers.get(id);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers.values());
    }

    public void addLayer(Layer layer) {
        if (layers.containsKey(layer.b())) {
            throw new IllegalStateException("Layer " + layer.b() + " already exists");
        }
        layers.put(layer.b(), layer);
        map.invalidate();
    }

    public boolean removeLayer(String id) {
        return layers.remove(id) != null;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
