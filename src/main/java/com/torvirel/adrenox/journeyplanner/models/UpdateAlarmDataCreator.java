/*
 * Creator backing UpdateAlarmData.CREATOR: it delegates decoding of the flagged id and the two
 * strings to the Parcel constructor, and allocates typed arrays.
 */
package com.torvirel.adrenox.journeyplanner.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateAlarmDataCreator implements Parcelable.Creator<UpdateAlarmData> {

    @Override
    public UpdateAlarmData createFromParcel(Parcel in) {
        return new UpdateAlarmData(in);
    }

    @Override
    public UpdateAlarmData[] newArray(int size) {
        return new UpdateAlarmData[size];
    }
}
