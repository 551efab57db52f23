package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds NotificationDetails objects from a Parcel for Android's Parcelable machinery.
 */
public final class NotificationDetailsCreator implements Parcelable.Creator<NotificationDetails> {

    @Override
    public NotificationDetails createFromParcel(Parcel in) {
        return new NotificationDetails(in);
    }

    @Override
    public NotificationDetails[] newArray(int size) {
        return new NotificationDetails[size];
    }
}
