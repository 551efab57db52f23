package com.torvirel.adrenox.livetracking.data.livetrack;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a LiveVehicleTrackEventData through its Parcel constructor and allocates arrays of the
 * given size for Parcelable unmarshalling.
 */
public final class LiveVehicleTrackEventDataCreator implements Parcelable.Creator {
    @Override
    public LiveVehicleTrackEventData createFromParcel(Parcel in) {
        return new LiveVehicleTrackEventData(in);
    }

    @Override
    public LiveVehicleTrackEventData[] newArray(int size) {
        return new LiveVehicleTrackEventData[size];
    }
}
