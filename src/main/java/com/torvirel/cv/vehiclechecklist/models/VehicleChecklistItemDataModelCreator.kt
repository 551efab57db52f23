package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable

/** Reads a VehicleChecklistItemDataModel in the order its writeToParcel writes it. */
class VehicleChecklistItemDataModelCreator : Parcelable.Creator<VehicleChecklistItemDataModel> {
    override fun createFromParcel(`in`: Parcel): VehicleChecklistItemDataModel {
        val vehicleID = if (`in`.readInt() == 0) null else `in`.readInt()
        val preference = if (`in`.readInt() == 0) null else `in`.readInt()
        return VehicleChecklistItemDataModel(vehicleID, preference)
    }

    override fun newArray(size: Int): Array<VehicleChecklistItemDataModel?> = arrayOfNulls(size)
}
