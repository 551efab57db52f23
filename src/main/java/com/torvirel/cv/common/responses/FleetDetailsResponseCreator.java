/*
 * Recreates CVFleetDetailsResponse from a Parcel by calling its Parcel constructor, and creates
 * typed arrays of it for Android's unmarshalling.
 */
package com.torvirel.cv.common.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class FleetDetailsResponseCreator implements Parcelable.Creator<CVFleetDetailsResponse> {

    public CVFleetDetailsResponse createFromParcel(Parcel source) {
        return new CVFleetDetailsResponse(source);
    }

    /**
     * Slots stay null until the caller fills them.
     */
    public CVFleetDetailsResponse[] newArray(int size) {
        return new CVFleetDetailsResponse[size];
    }
}
