package com.torvirel.adrenox.geofence.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for CategoryType; entries are rebuilt through its Parcel constructor.
 */
public final class ChecklistVehicleCreator implements Parcelable.Creator<CategoryType> {
    @Override
    public CategoryType createFromParcel(Parcel parcel) {
        return new CategoryType(parcel);
    }

    @Override
    public CategoryType[] newArray(int size) {
        return new CategoryType[size];
    }
}
