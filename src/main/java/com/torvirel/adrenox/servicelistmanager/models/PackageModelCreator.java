package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for PackageModel; entries are rebuilt through its Parcel constructor.
 */
public final class PackageModelCreator implements Parcelable.Creator<PackageModel> {
    @Override
    public PackageModel createFromParcel(Parcel parcel) {
        return new PackageModel(parcel);
    }

    @Override
    public PackageModel[] newArray(int size) {
        return new PackageModel[size];
    }
}
