package com.torvirel.adrenox.fueldiary.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a DataModel through its Parcel constructor and sizes typed arrays.
 */
public final class DataModelCreator implements Parcelable.Creator<DataModel> {

    @Override
    public DataModel createFromParcel(Parcel parcel) {
        return new DataModel(parcel);
    }

    @Override
    public DataModel[] newArray(int i) {
        return new DataModel[i];
    }
}
