/*
 * Rebuilds ShareToUserInfo from a Parcel via its parcel constructor, and newArray gives a typed
 * array of the requested size with null slots.
 */
package com.torvirel.adrenox.pushtocar.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareToUserInfoCreator implements Parcelable.Creator<ShareToUserInfo> {
    public ShareToUserInfo createFromParcel(Parcel parcel) {
        return new ShareToUserInfo(parcel);
    }

    public ShareToUserInfo[] newArray(int size) {
        return new ShareToUserInfo[size];
    }
}
