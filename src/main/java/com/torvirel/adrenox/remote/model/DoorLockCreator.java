/*
 * DoorLock unparcelling delegates wholly to DoorLock's Parcel constructor; newArray returns a
 * null-filled array of the given size.
 */
package com.torvirel.adrenox.remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Creates DoorLock instances from a Parcel */
public final class DoorLockCreator implements Parcelable.Creator<DoorLock> {

    @Override
    public DoorLock createFromParcel(Parcel in) {
        return new DoorLock(in);
    }

    @Override
    public DoorLock[] newArray(int size) {
        return new DoorLock[size];
    }
}
