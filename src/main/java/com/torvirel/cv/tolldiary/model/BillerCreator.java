/*
 * Android Parcelable factory that rebuilds a Biller by passing the parcel to the Biller Parcel
 * constructor.
 */
package com.torvirel.cv.tolldiary.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class BillerCreator implements Parcelable.Creator {
    @Override
    public Biller createFromParcel(Parcel in) {
        return new Biller(in);
    }

    @Override
    public Biller[] newArray(int size) {
        return new Biller[size];
    }

}
