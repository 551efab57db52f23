package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DataModel from a Parcel.
 */
public final class DataModelCreator implements Parcelable.Creator<DataModel> {
    @Override
    public DataModel createFromParcel(Parcel in) {
        return new DataModel(in);
    }

    @Override
    public DataModel[] newArray(int size) {
        return new DataModel[size];
    }
}
