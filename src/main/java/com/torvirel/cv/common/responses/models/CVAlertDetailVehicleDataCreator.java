/*
 * Rebuilds CVAlertDetailVehicleData from a Parcel by passing the Parcel to that class's Parcel
 * constructor, and allocates typed arrays whose slots all start null.
 */
package com.torvirel.cv.common.responses.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class CVAlertDetailVehicleDataCreator implements Parcelable.Creator {

    @Override
    public CVAlertDetailVehicleData createFromParcel(Parcel in) {
        return new CVAlertDetailVehicleData(in);
    }

    @Override
    public CVAlertDetailVehicleData[] newArray(int size) {
        return new CVAlertDetailVehicleData[size];
    }
}
