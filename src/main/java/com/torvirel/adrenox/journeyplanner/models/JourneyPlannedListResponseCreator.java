/*
 * Lets the Android Parcelable framework recreate JourneyPlannedListResponse instances. The reading
 * order lives in that class's Parcel constructor, so this creator only delegates and sizes arrays.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class JourneyPlannedListResponseCreator implements Parcelable.Creator<JourneyPlannedListResponse> {

    @Override
    public JourneyPlannedListResponse createFromParcel(Parcel in) {
        return new JourneyPlannedListResponse(in);
    }

    @Override
    public JourneyPlannedListResponse[] newArray(int size) {
        return new JourneyPlannedListResponse[size];
    }
}
