package com.torvirel.adrenox.tbtnavigation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ShareRouteResponse from a Parcel through its Parcel constructor, and makes sized arrays
 * for it, as Parcelable requires.
 */
public final class ShareRouteResponseCreator implements Parcelable.Creator {

    @Override
    public ShareRouteResponse createFromParcel(Parcel p) {
        return new ShareRouteResponse(p);
    }

    @Override
    public ShareRouteResponse[] newArray(int size) {
        return new ShareRouteResponse[size];
    }
}
