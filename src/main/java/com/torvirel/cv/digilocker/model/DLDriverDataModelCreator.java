/*
 * Rebuilds DLDriverDataModel objects from a Parcel and allocates typed arrays of them for that
 * class's CREATOR.
 */
package com.torvirel.cv.digilocker.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DLDriverDataModelCreator implements Parcelable.Creator {
    @Override
    public DLDriverDataModel createFromParcel(final Parcel parcel) {
        return new DLDriverDataModel(parcel);
    }
    @Override
    public DLDriverDataModel[] newArray(final int size) {
        return new DLDriverDataModel[size];
    }
}
