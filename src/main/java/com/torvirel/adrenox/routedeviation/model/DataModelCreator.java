package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DataModel through its Parcel constructor.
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
