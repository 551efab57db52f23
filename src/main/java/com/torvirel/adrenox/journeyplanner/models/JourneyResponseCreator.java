/*
 * Creator used to unparcel JourneyResponse: it passes the Parcel straight to the JourneyResponse
 * constructor and builds null-filled arrays of the requested size.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class JourneyResponseCreator implements Parcelable.Creator<JourneyResponse> {

    @Override
    public JourneyResponse createFromParcel(Parcel in) {
        return new JourneyResponse(in);
    }

    @Override
    public JourneyResponse[] newArray(int size) {
        return new JourneyResponse[size];
    }
}
