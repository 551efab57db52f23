package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Drop from a Parcel.
 */
public final class DropCreator implements Parcelable.Creator<Drop> {
    @Override
    public Drop createFromParcel(Parcel in) {
        return new Drop(in);
    }

    @Override
    public Drop[] newArray(int size) {
        return new Drop[size];
    }
}
