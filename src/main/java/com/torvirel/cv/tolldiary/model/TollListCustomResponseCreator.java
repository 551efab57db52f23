/*
 * Android Parcelable factory for TollListCustomResponse that delegates to its Parcel constructor;
 * newArray returns an array of nulls of the requested size.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TollListCustomResponseCreator implements Parcelable.Creator {
    @Override
    public TollListCustomResponse createFromParcel(Parcel in) {
        return new TollListCustomResponse(in);
    }

    @Override
    public TollListCustomResponse[] newArray(int size) {
        return new TollListCustomResponse[size];
    }


}
