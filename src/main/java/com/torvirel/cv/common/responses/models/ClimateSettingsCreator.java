/*
 * Rebuilds ClimateSettings from a Parcel through that class's Parcel constructor, and allocates
 * typed arrays whose slots all start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class ClimateSettingsCreator implements Parcelable.Creator {

    @Override
    public ClimateSettings createFromParcel(Parcel in) {
        return new ClimateSettings(in);
    }

    @Override
    public ClimateSettings[] newArray(int size) {
        return new ClimateSettings[size];
    }
}
