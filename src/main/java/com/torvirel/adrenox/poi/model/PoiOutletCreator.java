/*
 * Rebuilds PoiOutlet instances from a Parcel through PoiOutlet's Parcel constructor, and supplies
 * typed arrays for Android's Parcelable unmarshalling.
 */
package com.torvirel.adrenox.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiOutletCreator implements Parcelable.Creator {
    @Override
    public PoiOutlet createFromParcel(Parcel parcel) {
        return new PoiOutlet(parcel);
    }

    @Override
    public PoiOutlet[] newArray(int size) {
        return new PoiOutlet[size];
    }
}
