/*
 * Rebuilds VehicleReportData through its Parcel constructor and allocates typed arrays of the
 * requested size for array reads.
 */
package com.torvirel.adrenox.vehicleusagereport.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class VehicleReportDataCreator implements Parcelable.Creator<VehicleReportData> {
    @Override
    public VehicleReportData createFromParcel(Parcel in) {
        return new VehicleReportData(in);
    }

    @Override
    public VehicleReportData[] newArray(int size) {
        return new VehicleReportData[size];
    }
}
