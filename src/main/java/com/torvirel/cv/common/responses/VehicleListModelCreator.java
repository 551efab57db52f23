/*
 * Rebuilds VehicleListModel objects from a Parcel by calling its Parcel constructor, and allocates
 * typed arrays of them for Android's unmarshalling.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleListModelCreator implements Parcelable.Creator<VehicleListModel> {

    public VehicleListModel createFromParcel(Parcel source) {
        return new VehicleListModel(source);
    }

    /**
     * Slots stay null until the caller fills them.
     */
    public VehicleListModel[] newArray(int size) {
        return new VehicleListModel[size];
    }
}
