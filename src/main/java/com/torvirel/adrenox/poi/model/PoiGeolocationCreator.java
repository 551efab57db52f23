/*
 * Parcelable.Creator that rebuilds a PoiGeolocation by passing the Parcel to its Parcel
 * constructor, and allocates typed arrays on request.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiGeolocationCreator implements Parcelable.Creator<PoiGeolocation> {
    @Override
    public PoiGeolocation createFromParcel(Parcel in) {
        return new PoiGeolocation(in);
    }

    @Override
    public PoiGeolocation[] newArray(int size) {
        return new PoiGeolocation[size];
    }
}
