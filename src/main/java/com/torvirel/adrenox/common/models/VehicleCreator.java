package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs Vehicle.CREATOR: reads a Vehicle back from its parcel.
 */
public final class VehicleCreator implements Parcelable.Creator<Vehicle> {

    public Vehicle createFromParcel(Parcel source) {
        return new Vehicle(source);
    }

    public Vehicle[] newArray(int size) {
        return new Vehicle[size];
    }
}
