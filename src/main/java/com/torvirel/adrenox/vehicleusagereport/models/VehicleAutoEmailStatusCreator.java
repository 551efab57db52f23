/*
 * Rebuilds VehicleAutoEmailStatusResponse objects through its Parcel constructor and allocates
 * empty typed arrays of the requested size for Parcel's array reads.
 */
package com.torvirel.adrenox.vehicleusagereport.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleAutoEmailStatusCreator implements Parcelable.Creator<VehicleAutoEmailStatusResponse> {
    @Override
    public VehicleAutoEmailStatusResponse createFromParcel(Parcel in) {
        return new VehicleAutoEmailStatusResponse(in);
    }

    @Override
    public VehicleAutoEmailStatusResponse[] newArray(int size) {
        return new VehicleAutoEmailStatusResponse[size];
    }

}
