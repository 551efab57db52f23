/*
 * Rebuilds PoiData through its Parcel constructor and allocates PoiData arrays; PoiData.CREATOR
 * holds the instance Android uses.
 */
package com.torvirel.adrenox.poi.responses;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiDataCreator implements Parcelable.Creator {
    @Override
    public PoiData createFromParcel(Parcel source) {
        return new PoiData(source);
    }

    @Override
    public PoiData[] newArray(int size) {
        return new PoiData[size];
    }
}
