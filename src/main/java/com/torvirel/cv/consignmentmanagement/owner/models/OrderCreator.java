package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Order from a Parcel.
 */
public final class OrderCreator implements Parcelable.Creator<Order> {
    @Override
    public Order createFromParcel(Parcel in) {
        return new Order(in);
    }

    @Override
    public Order[] newArray(int size) {
        return new Order[size];
    }
}
