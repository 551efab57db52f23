package com.torvirel.cv.consignmentmanagement.owner.activity;

import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * Pairs a Evtetro LatLng with a double value. Both fields are final, so an instance never changes
 * after construction.
 */
public final class LatLngValue {
    public final LatLng latLng;
    public final double value;

    public LatLngValue(LatLng latLng, double d) {
        this.latLng = latLng;
        this.value = d;
    }
}
