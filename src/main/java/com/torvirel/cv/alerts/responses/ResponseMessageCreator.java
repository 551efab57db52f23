package com.torvirel.cv.alerts.responses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds ResponseMessage from a Parcel through its Parcel constructor.
 */
public final class ResponseMessageCreator implements Parcelable.Creator<ResponseMessage> {

    @Override
    public ResponseMessage createFromParcel(Parcel parcel) {
        return new ResponseMessage(parcel);
    }

    @Override
    public ResponseMessage[] newArray(int size) {
        return new ResponseMessage[size];
    }
}
