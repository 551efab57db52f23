/*
 * Handles map clicks for a LocationMarkerPlugin. It takes the first rendered feature returned
 * under the clicked point from two named layers. For every feature in the owner's collection whose
 * "name" property equals that feature's name, it flips the owner's follow flag.
 */
package com.torvirel.adrenox.common.mmimap.plugin;

import com.torvirel.cv.common.requests.LogTree;
import com.evtetro.sdk.geojson.Feature;
import com.evtetro.sdk.maps.EvtetroMap;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.util.List;

public final class CarClickListener implements EvtetroMap.OnMapClickListener
{

    public final LocationMarkerPlugin owner;

    public CarClickListener(LocationMarkerPlugin car)
    {
        this.owner = car;
    }

    @Override
    public boolean onMapClick(LatLng latLng) {
        List<Feature> rv = owner.evtetroMap.queryRenderedFeatures(owner.evtetroMap.getProjection().toScreenLocation(latLng), "car-layer", "info-window-poi-marker-layer");
        if (rv.size() > 0) {
            String name = rv.get(0).getStringProperty("name");
            List<Feature> features = owner.featureCollection.features();
            for (int i = 0; i < features.size(); i++) {
                if (features.get(i).hasProperty("name")) {
                    if (features.get(i).getStringProperty("name").equals(name)) {
                        timber.log.Timber.tag("TAG");
                        features.get(i).toJson();
                        LogTree.d(new Object[0]);
                        // Each match flips the flag once, so two features sharing the clicked name
                        // leave it unchanged; the listener returns false in every case.
                        owner.followState.flag=!owner.followState.flag;
                    }
                }
            }
        }
        return false;
    }
}
