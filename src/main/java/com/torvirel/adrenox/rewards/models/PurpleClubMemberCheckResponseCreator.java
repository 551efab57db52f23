/*
 * Rebuilds PurpleClubMemberCheckResponse objects from a Parcel by calling the Parcel constructor.
 * It also allocates typed arrays, and it serves as the CREATOR the response class exposes.
 */
package com.torvirel.adrenox.rewards.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class PurpleClubMemberCheckResponseCreator implements Parcelable.Creator {

    @Override
    public PurpleClubMemberCheckResponse createFromParcel(Parcel in) {
        return new PurpleClubMemberCheckResponse(in);
    }

    @Override
    public PurpleClubMemberCheckResponse[] newArray(int size) {
        return new PurpleClubMemberCheckResponse[size];
    }
}
