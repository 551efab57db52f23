/*
 * Recreates ReassessmentApiResponse instances from a Parcel for the CREATOR field, leaving all
 * field reading to that class's Parcel constructor and sizing arrays on request.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReassessmentApiResponseCreator implements Parcelable.Creator<ReassessmentApiResponse> {

    @Override
    public ReassessmentApiResponse createFromParcel(Parcel in) {
        return new ReassessmentApiResponse(in);
    }

    @Override
    public ReassessmentApiResponse[] newArray(int size) {
        return new ReassessmentApiResponse[size];
    }
}
