/*
 * Rebuilds CVFleetDriverInfo from a Parcel through that class's Parcel constructor, and allocates
 * typed arrays whose slots all start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CVFleetDriverInfoCreator implements Parcelable.Creator {

    @Override
    public CVFleetDriverInfo createFromParcel(Parcel in) {
        return new CVFleetDriverInfo(in);
    }

    @Override
    public CVFleetDriverInfo[] newArray(int size) {
        return new CVFleetDriverInfo[size];
    }
}
