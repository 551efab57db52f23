/*
 * Parcelable creator that rebuilds RouteDeviationResponse objects from a Parcel through their
 * Parcel constructor and allocates typed arrays of them.
 */
package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteDeviationResponseCreator implements Parcelable.Creator {
    @Override
    public RouteDeviationResponse createFromParcel(Parcel in) {
        return new RouteDeviationResponse(in);
    }

    @Override
    public RouteDeviationResponse[] newArray(int size) {
        return new RouteDeviationResponse[size];
    }
}
