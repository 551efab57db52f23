/*
 * Rebuilds GeoMode objects from a Parcel and allocates typed arrays for Android's Parcelable
 * machinery.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoModeCreator implements Parcelable.Creator<GeoMode> {
    @Override
    public GeoMode createFromParcel(Parcel in) {
        return new GeoMode(in);
    }

    @Override
    public GeoMode[] newArray(int size) {
        return new GeoMode[size];
    }
}
