package com.torvirel.adrenox.routeandplace.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds DateList through its Parcel constructor.
 */
public final class DateListCreator implements Parcelable.Creator<DateList> {

    @Override
    public DateList createFromParcel(Parcel in) {
        return new DateList(in);
    }

    @Override
    public DateList[] newArray(int size) {
        return new DateList[size];
    }
}
