/*
 * Rebuilds AlarmApiResponse objects from a Parcel by handing the Parcel to that type's Parcel
 * constructor, and allocates typed arrays for the Android Parcelable framework.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlarmApiResponseCreator implements Parcelable.Creator<AlarmApiResponse> {

    @Override
    public AlarmApiResponse createFromParcel(Parcel in) {
        return new AlarmApiResponse(in);
    }

    @Override
    public AlarmApiResponse[] newArray(int size) {
        return new AlarmApiResponse[size];
    }
}
