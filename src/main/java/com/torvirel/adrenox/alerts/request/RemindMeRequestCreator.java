/*
 * Parcelable factory that rebuilds RemindMeRequest objects through the Parcel constructor and
 * allocates typed arrays.
 */
package com.torvirel.adrenox.alerts.request;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemindMeRequestCreator implements Parcelable.Creator {

    @Override
    public RemindMeRequest createFromParcel(Parcel in) {
        return new RemindMeRequest(in);
    }

    @Override
    public RemindMeRequest[] newArray(int size) {
        return new RemindMeRequest[size];
    }
}
