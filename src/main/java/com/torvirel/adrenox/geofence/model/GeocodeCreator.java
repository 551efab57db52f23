package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for Geocode; entries are rebuilt through its Parcel constructor.
 */
public final class GeocodeCreator implements Parcelable.Creator<Geocode> {
    @Override
    public Geocode createFromParcel(Parcel parcel) {
        return new Geocode(parcel);
    }

    @Override
    public Geocode[] newArray(int size) {
        return new Geocode[size];
    }
}
