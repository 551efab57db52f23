/*
 * Parcelable.Creator for PoiLocation: builds each instance through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiLocationCreator implements Parcelable.Creator<PoiLocation> {
    @Override
    public PoiLocation createFromParcel(Parcel in) {
        return new PoiLocation(in);
    }

    @Override
    public PoiLocation[] newArray(int size) {
        return new PoiLocation[size];
    }
}
