/*
 * Acts as the Parcelable factory for ConsignmentEditListResponse: reading is left entirely to that
 * class's Parcel constructor, and newArray returns a null-filled array of the given size.
 */
package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConsignmentEditListResponseCreator implements Parcelable.Creator<ConsignmentEditListResponse> {
    @Override
    public ConsignmentEditListResponse createFromParcel(Parcel parcel) {
        return new ConsignmentEditListResponse(parcel);
    }

    @Override
    public ConsignmentEditListResponse[] newArray(int size) {
        return new ConsignmentEditListResponse[size];
    }
}
