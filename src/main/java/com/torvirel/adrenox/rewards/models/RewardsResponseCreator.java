/*
 * Rebuilds RewardsResponse objects from a Parcel through the Parcel constructor and allocates
 * typed arrays for the response class's CREATOR.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardsResponseCreator implements Parcelable.Creator {

    @Override
    public RewardsResponse createFromParcel(Parcel in) {
        return new RewardsResponse(in);
    }

    @Override
    public RewardsResponse[] newArray(int size) {
        return new RewardsResponse[size];
    }

}
