/*
 * Rebuilds DriverDataModel objects from a Parcel by passing it to that class's Parcel constructor,
 * and allocates typed arrays for Android's Parcelable unmarshalling.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class DriverDataModelCreator implements Parcelable.Creator<DriverDataModel> {

    public DriverDataModel createFromParcel(Parcel source) {
        return new DriverDataModel(source);
    }

    /**
     * The array's slots start null until each is filled.
     */
    public DriverDataModel[] newArray(int size) {
        return new DriverDataModel[size];
    }
}
