package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for DataModel; entries are rebuilt through its Parcel constructor.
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
