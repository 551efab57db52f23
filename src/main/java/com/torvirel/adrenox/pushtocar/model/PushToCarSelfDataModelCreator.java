/*
 * Rebuilds PushToCarSelfDataModel from a Parcel through its parcel constructor, and newArray gives
 * a typed array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PushToCarSelfDataModelCreator implements Parcelable.Creator<PushToCarSelfDataModel> {
    public PushToCarSelfDataModel createFromParcel(Parcel parcel) {
        return new PushToCarSelfDataModel(parcel);
    }

    public PushToCarSelfDataModel[] newArray(int size) {
        return new PushToCarSelfDataModel[size];
    }
}
