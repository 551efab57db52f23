/*
 * Serves as VehicleResponse's CREATOR: createFromParcel delegates to the Parcel constructor, and
 * newArray allocates a null-filled array of the requested size.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleResponseCreator implements Parcelable.Creator<VehicleResponse> {
    @Override
    public VehicleResponse createFromParcel(Parcel parcel) {
        return new VehicleResponse(parcel);
    }

    @Override
    public VehicleResponse[] newArray(int size) {
        return new VehicleResponse[size];
    }
}
