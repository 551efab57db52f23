/*
 * Rebuilds PoiRequest instances from a Parcel through PoiRequest's Parcel constructor, and
 * supplies typed arrays for Android's Parcelable unmarshalling.
 */
package com.torvirel.adrenox.poi.requests;

import android.os.Parcel;
import android.os.Parcelable;

public final class PoiRequestCreator implements Parcelable.Creator {
  @Override
  public PoiRequest createFromParcel(Parcel parcel) {
    return new PoiRequest(parcel);
  }

  @Override
  public PoiRequest[] newArray(int size) {
    return new PoiRequest[size];
  }
}
