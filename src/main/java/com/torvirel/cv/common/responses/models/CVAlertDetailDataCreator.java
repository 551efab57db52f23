/*
 * Rebuilds CVAlertDetailData from a Parcel through that class's Parcel constructor, and allocates
 * typed arrays whose slots all start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CVAlertDetailDataCreator implements Parcelable.Creator {

    @Override
    public CVAlertDetailData createFromParcel(Parcel in) {
        return new CVAlertDetailData(in);
    }

    @Override
    public CVAlertDetailData[] newArray(int size) {
        return new CVAlertDetailData[size];
    }
}
