/*
 * Rebuilds FuelLogResponse objects through its Parcel constructor and makes arrays of the
 * requested size, with every element null.
 */
package com.torvirel.adrenox.fueldiary.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class FuelLogResponseCreator implements Parcelable.Creator {
    @Override
    public FuelLogResponse createFromParcel(Parcel in) {
        return new FuelLogResponse(in);
    }

    @Override
    public FuelLogResponse[] newArray(int size) {
        return new FuelLogResponse[size];
    }
}
