package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for LocationCategory; entries are rebuilt through its Parcel constructor.
 */
public final class ActivityRef implements Parcelable.Creator<LocationCategory> {
    @Override
    public LocationCategory createFromParcel(Parcel parcel) {
        return new LocationCategory(parcel);
    }

    @Override
    public LocationCategory[] newArray(int size) {
        return new LocationCategory[size];
    }
}
