package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds JourneyData through its Parcel constructor.
 */
public final class JourneyDataCreator implements Parcelable.Creator<JourneyData> {

    @Override
    public JourneyData createFromParcel(Parcel in) {
        return new JourneyData(in);
    }

    @Override
    public JourneyData[] newArray(int size) {
        return new JourneyData[size];
    }
}
