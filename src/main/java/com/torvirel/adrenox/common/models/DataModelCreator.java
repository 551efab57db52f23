package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs DataModel.CREATOR: reads a DataModel back from its parcel.
 */
public final class DataModelCreator implements Parcelable.Creator<DataModel> {

    public DataModel createFromParcel(Parcel source) {
        return new DataModel(source);
    }

    public DataModel[] newArray(int size) {
        return new DataModel[size];
    }
}
