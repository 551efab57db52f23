/*
 * Rebuilds SLMPaymentHistoryResponse objects from a Parcel through that class's Parcel
 * constructor, and makes typed arrays of it, as Android's Parcelable.Creator contract requires.
 */
package com.torvirel.adrenox.servicelistmanager.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SLMPaymentHistoryResponseCreator implements Parcelable.Creator {
    @Override
    public SLMPaymentHistoryResponse createFromParcel(Parcel parcel) {
        return new SLMPaymentHistoryResponse(parcel);
    }

    @Override
    public SLMPaymentHistoryResponse[] newArray(int i) {
        return new SLMPaymentHistoryResponse[i];
    }
}
