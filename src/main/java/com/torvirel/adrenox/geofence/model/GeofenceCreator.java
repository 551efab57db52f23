package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for Geofence; entries are rebuilt through its Parcel constructor.
 */
public final class GeofenceCreator implements Parcelable.Creator<Geofence> {
    @Override
    public Geofence createFromParcel(Parcel parcel) {
        return new Geofence(parcel);
    }

    @Override
    public Geofence[] newArray(int size) {
        return new Geofence[size];
    }
}
