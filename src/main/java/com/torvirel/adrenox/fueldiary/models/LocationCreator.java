package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a Location through its Parcel constructor and sizes typed arrays.
 */
public final class LocationCreator implements Parcelable.Creator<Location> {

    @Override
    public Location createFromParcel(Parcel parcel) {
        return new Location(parcel);
    }

    @Override
    public Location[] newArray(int i) {
        return new Location[i];
    }
}
