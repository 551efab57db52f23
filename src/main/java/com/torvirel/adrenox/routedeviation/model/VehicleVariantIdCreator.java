/*
 * Parcelable creator that rebuilds VehicleVariantId objects through their Parcel constructor and
 * allocates typed arrays of them for the framework.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleVariantIdCreator implements Parcelable.Creator {

    @Override
    public VehicleVariantId createFromParcel(Parcel in) {
        return new VehicleVariantId(in);
    }

    @Override
    public VehicleVariantId[] newArray(int size) {
        return new VehicleVariantId[size];
    }
}
