package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for LocationData; entries are rebuilt through its Parcel constructor.
 */
public final class LocationDataCreator implements Parcelable.Creator<LocationData> {
    @Override
    public LocationData createFromParcel(Parcel parcel) {
        return new LocationData(parcel);
    }

    @Override
    public LocationData[] newArray(int size) {
        return new LocationData[size];
    }
}
