/*
 * Parcelable.Creator behind Reassessment.CREATOR: it delegates unparcelling to the Reassessment
 * Parcel constructor and returns typed arrays of the requested size.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReassessmentCreator implements Parcelable.Creator<Reassessment> {

    @Override
    public Reassessment createFromParcel(Parcel in) {
        return new Reassessment(in);
    }

    @Override
    public Reassessment[] newArray(int size) {
        return new Reassessment[size];
    }
}
