package com.torvirel.adrenox.epayment.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for PaymentResponse; entries are rebuilt through its Parcel constructor.
 */
public final class PaymentResponseCreator implements Parcelable.Creator<PaymentResponse> {
    @Override
    public PaymentResponse createFromParcel(Parcel parcel) {
        return new PaymentResponse(parcel);
    }

    @Override
    public PaymentResponse[] newArray(int size) {
        return new PaymentResponse[size];
    }
}
