package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Driver from a Parcel.
 */
public final class DriverCreator implements Parcelable.Creator<Driver> {
    @Override
    public Driver createFromParcel(Parcel in) {
        return new Driver(in);
    }

    @Override
    public Driver[] newArray(int size) {
        return new Driver[size];
    }
}
