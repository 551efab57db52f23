/*
 * Unparcels SaveJourneyDataModel for its CREATOR field by delegating to the Parcel constructor,
 * which reads the single journey id, and builds typed arrays of any size.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SaveJourneyDataModelCreator implements Parcelable.Creator<SaveJourneyDataModel> {

    @Override
    public SaveJourneyDataModel createFromParcel(Parcel in) {
        return new SaveJourneyDataModel(in);
    }

    @Override
    public SaveJourneyDataModel[] newArray(int size) {
        return new SaveJourneyDataModel[size];
    }
}
