package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for ResponseMessage; entries are rebuilt through its Parcel constructor.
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
