/*
 * Recreates AddTripResponse instances from a Parcel through their Parcel constructor, and supplies
 * typed, null-filled arrays when Android unparcels arrays of them.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class AddTripResponseCreator implements Parcelable.Creator<AddTripResponse> {
    @Override
    public AddTripResponse createFromParcel(Parcel parcel) {
        return new AddTripResponse(parcel);
    }

    @Override
    public AddTripResponse[] newArray(int size) {
        return new AddTripResponse[size];
    }
}
