/*
 * Builds LocationCategoryRs objects through the Parcel constructor and allocates arrays of them
 * for Android's Parcelable machinery.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationCategoryRsCreator implements Parcelable.Creator<LocationCategoryRs> {
    @Override
    public LocationCategoryRs createFromParcel(Parcel in) {
        return new LocationCategoryRs(in);
    }

    @Override
    public LocationCategoryRs[] newArray(int size) {
        return new LocationCategoryRs[size];
    }
}
