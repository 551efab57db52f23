package com.torvirel.cv.consignmentmanagement.owner.models;

import android.os.Parcel;

/**
 * Drop point of a consignment. It carries the same fields as a pickup point, under the JSON key
 * "drop".
 */
public class Drop extends Pickup {

    public static final Creator<Drop> CREATOR = new DropCreator();

    public Drop(Parcel in) {
        super(in);
    }

    public Drop() {
    }
}
