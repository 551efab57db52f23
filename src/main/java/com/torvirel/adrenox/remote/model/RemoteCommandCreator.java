/*
 * Parcelable.Creator for RemoteCommand: createFromParcel passes the Parcel to RemoteCommand's
 * Parcel constructor, and newArray returns null-filled arrays.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteCommandCreator implements Parcelable.Creator<RemoteCommand> {
    @Override
    public RemoteCommand createFromParcel(Parcel in) {
        return new RemoteCommand(in);
    }

    @Override
    public RemoteCommand[] newArray(int size) {
        return new RemoteCommand[size];
    }
}
