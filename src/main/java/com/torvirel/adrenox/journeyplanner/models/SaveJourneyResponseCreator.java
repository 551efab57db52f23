/*
 * Gives SaveJourneyResponse its Parcelable.Creator: createFromParcel defers to the Parcel
 * constructor for all field reads, and newArray returns a null-filled array of the given length.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveJourneyResponseCreator implements Parcelable.Creator<SaveJourneyResponse> {

    @Override
    public SaveJourneyResponse createFromParcel(Parcel in) {
        return new SaveJourneyResponse(in);
    }

    @Override
    public SaveJourneyResponse[] newArray(int size) {
        return new SaveJourneyResponse[size];
    }
}
