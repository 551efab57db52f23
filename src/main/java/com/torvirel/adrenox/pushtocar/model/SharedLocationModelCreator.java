/*
 * Rebuilds SharedLocationModel from a Parcel through its parcel constructor, and newArray gives a
 * typed array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SharedLocationModelCreator implements Parcelable.Creator<SharedLocationModel> {
    public SharedLocationModel createFromParcel(Parcel parcel) {
        return new SharedLocationModel(parcel);
    }

    public SharedLocationModel[] newArray(int size) {
        return new SharedLocationModel[size];
    }
}
