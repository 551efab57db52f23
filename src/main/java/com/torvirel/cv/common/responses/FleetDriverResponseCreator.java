/*
 * Recreates FleetDriverResponse from a Parcel through its Parcel constructor and allocates arrays
 * of it for Android's Parcelable unmarshalling.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class FleetDriverResponseCreator implements Parcelable.Creator<FleetDriverResponse> {

    public FleetDriverResponse createFromParcel(Parcel source) {
        return new FleetDriverResponse(source);
    }

    /**
     * Slots stay null until the caller fills them.
     */
    public FleetDriverResponse[] newArray(int size) {
        return new FleetDriverResponse[size];
    }
}
