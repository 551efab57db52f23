/*
 * Rebuilds RenamePlaceRequest objects from a Parcel through its Parcel constructor, and allocates
 * arrays of them; RenamePlaceRequest.CREATOR holds an instance.
 */
package com.torvirel.adrenox.routeandplace.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class RenamePlaceRequestCreator implements Parcelable.Creator {
    @Override
    public RenamePlaceRequest createFromParcel(Parcel in)
    {
        return new RenamePlaceRequest(in);
    }

    @Override
    public RenamePlaceRequest[] newArray(int size)
    {
        return new RenamePlaceRequest[size];
    }
}
