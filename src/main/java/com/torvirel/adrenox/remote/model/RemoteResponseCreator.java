/*
 * Parcelable.Creator for RemoteResponse: createFromParcel passes the Parcel to RemoteResponse's
 * Parcel constructor, and newArray returns null-filled arrays.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteResponseCreator implements Parcelable.Creator<RemoteResponse> {
    @Override
    public RemoteResponse createFromParcel(Parcel in) {
        return new RemoteResponse(in);
    }

    @Override
    public RemoteResponse[] newArray(int size) {
        return new RemoteResponse[size];
    }
}
