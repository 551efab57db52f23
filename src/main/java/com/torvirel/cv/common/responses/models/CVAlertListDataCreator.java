/*
 * Rebuilds CVAlertListData from a Parcel through that class's Parcel constructor, and allocates
 * typed arrays whose slots all start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CVAlertListDataCreator implements Parcelable.Creator {

    @Override
    public CVAlertListData createFromParcel(Parcel in) {
        return new CVAlertListData(in);
    }

    @Override
    public CVAlertListData[] newArray(int size) {
        return new CVAlertListData[size];
    }
}
