package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Vehicle through its Parcel constructor.
 */
public final class VehicleCreator implements Parcelable.Creator<Vehicle> {

    @Override
    public Vehicle createFromParcel(Parcel in) {
        return new Vehicle(in);
    }

    @Override
    public Vehicle[] newArray(int size) {
        return new Vehicle[size];
    }
}
