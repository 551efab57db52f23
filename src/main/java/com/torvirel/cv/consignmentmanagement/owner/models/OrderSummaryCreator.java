package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds OrderSummary from a Parcel.
 */
public final class OrderSummaryCreator implements Parcelable.Creator<OrderSummary> {
    @Override
    public OrderSummary createFromParcel(Parcel in) {
        return new OrderSummary(in);
    }

    @Override
    public OrderSummary[] newArray(int size) {
        return new OrderSummary[size];
    }
}
