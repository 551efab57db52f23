package com.torvirel.cv.consignmentmanagement.owner.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderResponse from a Parcel.
 */
public final class OrderResponseCreator implements Parcelable.Creator<OrderResponse> {
    @Override
    public OrderResponse createFromParcel(Parcel in) {
        return new OrderResponse(in);
    }

    @Override
    public OrderResponse[] newArray(int size) {
        return new OrderResponse[size];
    }
}
