/*
 * Carries the journey id returned when a journey is saved, as a Gson-mapped field that can also be
 * passed through a Parcel.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveJourneyDataModel implements Parcelable {

    @com.google.gson.annotations.SerializedName("journeyId")
    private String journeyId;

    public final static Parcelable.Creator<SaveJourneyDataModel> CREATOR = new SaveJourneyDataModelCreator();

    public SaveJourneyDataModel(Parcel in) {
        // writeValue stores the string with a type tag, so readValue restores it, null included,
        // without a separate presence flag.
        this.journeyId = (String) in.readValue(String.class.getClassLoader());
    }

    public SaveJourneyDataModel() {
    }

    public SaveJourneyDataModel(String journeyId) {
        this.journeyId = journeyId;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(journeyId);
    }
}
