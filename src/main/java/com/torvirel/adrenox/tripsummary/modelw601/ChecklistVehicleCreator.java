package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a GeoLocation through its Parcel constructor and sizes typed arrays.
 */
public final class ChecklistVehicleCreator implements Parcelable.Creator<GeoLocation> {

    @Override
    public GeoLocation createFromParcel(Parcel parcel) {
        return new GeoLocation(parcel);
    }

    @Override
    public GeoLocation[] newArray(int i) {
        return new GeoLocation[i];
    }
}
