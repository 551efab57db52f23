package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for Locations; entries are rebuilt through its Parcel constructor.
 */
public final class LocationsCreator implements Parcelable.Creator<Locations> {
    @Override
    public Locations createFromParcel(Parcel parcel) {
        return new Locations(parcel);
    }

    @Override
    public Locations[] newArray(int size) {
        return new Locations[size];
    }
}
