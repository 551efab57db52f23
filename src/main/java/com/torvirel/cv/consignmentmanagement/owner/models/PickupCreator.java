package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Pickup from a Parcel.
 */
public final class PickupCreator implements Parcelable.Creator<Pickup> {
    @Override
    public Pickup createFromParcel(Parcel in) {
        return new Pickup(in);
    }

    @Override
    public Pickup[] newArray(int size) {
        return new Pickup[size];
    }
}
