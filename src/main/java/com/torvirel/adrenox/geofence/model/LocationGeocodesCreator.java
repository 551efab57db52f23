/*
 * Creates LocationGeocodes objects through their Parcel constructor and sizes typed arrays for
 * them when Android unparcels.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationGeocodesCreator implements Parcelable.Creator<LocationGeocodes> {
    @Override
    public LocationGeocodes createFromParcel(Parcel in) {
        return new LocationGeocodes(in);
    }

    @Override
    public LocationGeocodes[] newArray(int size) {
        return new LocationGeocodes[size];
    }
}
