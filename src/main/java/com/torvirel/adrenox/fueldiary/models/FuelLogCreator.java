/*
 * Rebuilds FuelLog objects through the Parcel constructor and allocates FuelLog arrays of the
 * requested length.
 */
package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class FuelLogCreator implements Parcelable.Creator {

    @Override
    public FuelLog createFromParcel(Parcel parcel) {
        return new FuelLog(parcel);
    }

    @Override
    public FuelLog[] newArray(int i) {
        return new FuelLog[i];
    }
}
