/*
 * Recreates EmergencyIdentity from a Parcel by calling its Parcel constructor, which reads the
 * owner and contact numbers in that order.
 */
package com.torvirel.adrenox.eassist.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmergencyIdentityCreator implements Parcelable.Creator {
    @Override
    public EmergencyIdentity createFromParcel(Parcel in) {
        return new EmergencyIdentity(in);
    }

    @Override
    public EmergencyIdentity[] newArray(int size) {
        return new EmergencyIdentity[size];
    }
}
