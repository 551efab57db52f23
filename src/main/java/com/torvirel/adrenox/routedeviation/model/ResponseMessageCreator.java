package com.torvirel.adrenox.routedeviation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ResponseMessage through its Parcel constructor.
 */
public final class ResponseMessageCreator implements Parcelable.Creator<ResponseMessage> {

    @Override
    public ResponseMessage createFromParcel(Parcel in) {
        return new ResponseMessage(in);
    }

    @Override
    public ResponseMessage[] newArray(int size) {
        return new ResponseMessage[size];
    }
}
