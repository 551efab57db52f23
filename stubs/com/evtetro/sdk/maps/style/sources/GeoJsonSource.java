/* Stand-in for the Evtetro map SDK's GeoJsonSource (the SDK can't be had): keeps the features the app
 * gives it; a() sets one feature and b() a collection. */
package com.evtetro.sdk.maps.style.sources;

import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.geojson.FeatureCollection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeoJsonSource {
    private String id;
    private FeatureCollection features;
    private final Map<String, Object> options = new HashMap<>();

    /** An empty source, which gets its id and options from initialize(). */
    public GeoJsonSource() {
        this.features = FeatureCollection.fromFeatures(new ArrayList<>());
    }

    public void initialize(String id, Map<String, Object> options) {
        this.id = id;
        if (options != null) {
            this.options.putAll(options);
        }
    }

    public Object getOption(String name) {
        return options.get(name);
    }

    public GeoJsonSource(String id) {
        this.id = id;
        this.features = FeatureCollection.fromFeatures(new ArrayList<>());
    }

    public GeoJsonSource(String id, Feature feature) {
        this.id = id;
        this.features = FeatureCollection.fromFeature(feature);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        this.id = id;
        this.features = features;
    }

    public String getId() {
        return id;
    }

    public void a(Feature feature) {
        this.features = FeatureCollection.fromFeature(feature);
    }

    public void b(FeatureCollection features) {
        this.features = features;
    }

    public FeatureCollection getFeatures() {
        return features;
    }
}
