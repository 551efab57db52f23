/*
 * Rebuilds FuelImageDataModel objects through their Parcel constructor and allocates typed arrays
 * of the requested length for array reads.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class FuelImageDataModelCreator implements Parcelable.Creator {

    @Override
    public FuelImageDataModel createFromParcel(Parcel parcel) {
        return new FuelImageDataModel(parcel);
    }

    @Override
    public FuelImageDataModel[] newArray(int i) {
        return new FuelImageDataModel[i];
    }
}
