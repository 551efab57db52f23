/*
 * Parcelable creator for GeoMode: it builds one instance through GeoMode's Parcel constructor and
 * allocates arrays of the requested size.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoModeCreator implements Parcelable.Creator {

    @Override
    public GeoMode createFromParcel(Parcel in) {
        return new GeoMode(in);
    }

    @Override
    public GeoMode[] newArray(int size) {
        return new GeoMode[size];
    }

}
