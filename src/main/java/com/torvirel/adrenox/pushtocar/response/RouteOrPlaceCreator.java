/*
 * Rebuilds RouteOrPlaceToUserSharedResponse objects from a Parcel by calling their Parcel
 * constructor, and allocates typed arrays of the requested size, serving as that class's CREATOR.
 */
package com.torvirel.adrenox.pushtocar.response;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteOrPlaceCreator implements Parcelable.Creator<RouteOrPlaceToUserSharedResponse> {
    @Override
    public final RouteOrPlaceToUserSharedResponse createFromParcel(Parcel in) {
        return new RouteOrPlaceToUserSharedResponse(in);
    }

    @Override
    public final RouteOrPlaceToUserSharedResponse[] newArray(int size) {
        return new RouteOrPlaceToUserSharedResponse[size];
    }
}
