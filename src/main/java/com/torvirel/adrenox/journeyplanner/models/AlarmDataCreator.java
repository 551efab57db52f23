package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds AlarmData through its Parcel constructor.
 */
public final class AlarmDataCreator implements Parcelable.Creator<AlarmData> {

    @Override
    public AlarmData createFromParcel(Parcel in) {
        return new AlarmData(in);
    }

    @Override
    public AlarmData[] newArray(int size) {
        return new AlarmData[size];
    }
}
