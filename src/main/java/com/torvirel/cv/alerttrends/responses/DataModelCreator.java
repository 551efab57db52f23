package com.torvirel.cv.alerttrends.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DataModel from a Parcel through its Parcel constructor.
 */
public final class DataModelCreator implements Parcelable.Creator<DataModel> {

    @Override
    public DataModel createFromParcel(Parcel parcel) {
        return new DataModel(parcel);
    }

    @Override
    public DataModel[] newArray(int size) {
        return new DataModel[size];
    }
}
