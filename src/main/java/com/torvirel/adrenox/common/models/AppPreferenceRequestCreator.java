/*
 * Rebuilds AppPreferenceRequest objects for Android's Parcel mechanism: createFromParcel hands the
 * parcel to the AppPreferenceRequest(Parcel) constructor, and newArray allocates an empty typed
 * array.
 */
package com.torvirel.adrenox.common.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppPreferenceRequestCreator implements Parcelable.Creator {

    @Override

    public AppPreferenceRequest createFromParcel(final Parcel in) {

        return new AppPreferenceRequest(in);

    }

    @Override

    public AppPreferenceRequest[] newArray(final int size) {

        return new AppPreferenceRequest[size];

    }

}
