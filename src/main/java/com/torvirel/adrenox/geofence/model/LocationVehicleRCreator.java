/*
 * Rebuilds LocationVehicleR objects from a Parcel, and is the creator Geofence passes to
 * createTypedArrayList for its vehicle list.
 */
package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationVehicleRCreator implements Parcelable.Creator<LocationVehicleR> {
    @Override
    public LocationVehicleR createFromParcel(Parcel in) {
        return new LocationVehicleR(in);
    }

    @Override
    public LocationVehicleR[] newArray(int size) {
        return new LocationVehicleR[size];
    }
}
