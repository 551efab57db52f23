/*
 * Rebuilds RewardsHistoryResponse objects from a Parcel and allocates typed arrays; the response
 * class uses it as its CREATOR.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class RewardsHistoryResponseCreator implements Parcelable.Creator{


    @Override
    public RewardsHistoryResponse createFromParcel(Parcel in) {
        return new RewardsHistoryResponse(in);
    }

    @Override
    public RewardsHistoryResponse[] newArray(int size) {
        return new RewardsHistoryResponse[size];
    }
}
