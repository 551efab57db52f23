/*
 * Called by Android through FuelLogUrlImageResponse.CREATOR to rebuild instances with the Parcel
 * constructor and to make null-filled arrays of a given size.
 */
package com.torvirel.adrenox.fueldiary.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class FuelLogUrlImageResponseCreator implements Parcelable.Creator {
    @Override
    public FuelLogUrlImageResponse createFromParcel(Parcel in) {
        return new FuelLogUrlImageResponse(in);
    }

    @Override
    public FuelLogUrlImageResponse[] newArray(int size) {
        return new FuelLogUrlImageResponse[size];
    }
}
