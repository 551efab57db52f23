/*
 * Rebuilds TripRouteCoordinate objects from a Parcel through their Parcel constructor, and makes
 * typed arrays of them when Android unparcels arrays.
 */
package com.torvirel.adrenox.tripsummary.modelw601;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripRouteCoordinateCreator implements Parcelable.Creator {
    @Override
    public TripRouteCoordinate createFromParcel(Parcel source) {
        return new TripRouteCoordinate(source);
    }

    @Override
    public TripRouteCoordinate[] newArray(int size) {
        return new TripRouteCoordinate[size];
    }
}
