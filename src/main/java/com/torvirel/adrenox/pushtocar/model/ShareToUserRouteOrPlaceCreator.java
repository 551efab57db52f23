/*
 * Lets Android recreate ShareToUserRouteOrPlace from a Parcel through its parcel constructor, and
 * newArray gives a typed array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareToUserRouteOrPlaceCreator implements Parcelable.Creator<ShareToUserRouteOrPlace> {
    public ShareToUserRouteOrPlace createFromParcel(Parcel parcel) {
        return new ShareToUserRouteOrPlace(parcel);
    }

    public ShareToUserRouteOrPlace[] newArray(int size) {
        return new ShareToUserRouteOrPlace[size];
    }
}
