/*
 * Rebuilds SubScriptionPriceResponse objects through their Parcel constructor and creates arrays
 * of the requested size for them.
 */
package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubScriptionPriceResponseCreator
    implements Parcelable.Creator {

    @Override
    public SubScriptionPriceResponse createFromParcel(Parcel in) {
        return new SubScriptionPriceResponse(in);
    }

    @Override
    public SubScriptionPriceResponse[] newArray(int size) {
        return new SubScriptionPriceResponse[size];
    }
}
