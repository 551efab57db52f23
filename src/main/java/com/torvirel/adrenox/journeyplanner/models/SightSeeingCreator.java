/*
 * Parcelable.Creator for SightSeeing that passes the Parcel to SightSeeing's Parcel constructor
 * and allocates typed arrays on request.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SightSeeingCreator implements Parcelable.Creator<SightSeeing> {

    @Override
    public SightSeeing createFromParcel(Parcel in) {
        return new SightSeeing(in);
    }

    @Override
    public SightSeeing[] newArray(int size) {
        return new SightSeeing[size];
    }
}
