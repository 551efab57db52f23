package com.torvirel.adrenox.alerts.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds NotificationDataModel objects from a Parcel for Android's Parcelable machinery.
 */
public final class NotificationDataModelCreator implements Parcelable.Creator<NotificationDataModel> {

    @Override
    public NotificationDataModel createFromParcel(Parcel in) {
        return new NotificationDataModel(in);
    }

    @Override
    public NotificationDataModel[] newArray(int size) {
        return new NotificationDataModel[size];
    }
}
