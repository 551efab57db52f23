/* Stand-in for the Evtetro map SDK's GeoJSON FeatureCollection (the SDK can't be had). */
package com.evtetro.sdk.geojson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FeatureCollection {
    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(new ArrayList<>(features));
    }

    public static FeatureCollection fromFeature(Feature feature) {
        return new FeatureCollection(new ArrayList<>(Collections.singletonList(feature)));
    }

    public List<Feature> features() {
        return features;
    }
}
