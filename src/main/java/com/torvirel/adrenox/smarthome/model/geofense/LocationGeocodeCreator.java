/*
 * Parcelable creator for LocationGeocode: createFromParcel delegates to the Parcel constructor,
 * and newArray returns an array of the requested size with every slot null.
 */
package com.torvirel.adrenox.smarthome.model.geofense;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationGeocodeCreator implements Parcelable.Creator {

    @Override
    public LocationGeocode createFromParcel(Parcel in) {
        return new LocationGeocode(in);
    }

    @Override
    public LocationGeocode[] newArray(int size) {
        return new LocationGeocode[size];
    }
}
