package com.torvirel.adrenox.pickupreminder.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a ResponseMessage through its Parcel constructor and sizes typed arrays.
 */
public final class ResponseMessageCreator implements Parcelable.Creator<ResponseMessage> {

    @Override
    public ResponseMessage createFromParcel(Parcel parcel) {
        return new ResponseMessage(parcel);
    }

    @Override
    public ResponseMessage[] newArray(int i) {
        return new ResponseMessage[i];
    }
}
