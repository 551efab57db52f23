package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable

/** Reads a VehicleCheckListItem in the order VehicleCheckListItem.writeToParcel writes it. */
class VehicleCheckListItemCreator : Parcelable.Creator<VehicleCheckListItem> {
    override fun createFromParcel(`in`: Parcel): VehicleCheckListItem {
        val id = if (`in`.readInt() == 0) null else `in`.readInt()
        val name = `in`.readString()
        val referenceData = `in`.readString()
        val unit = `in`.readString()
        val remarks = `in`.readString()
        val status = if (`in`.readInt() == 0) null else `in`.readInt()
        val vehicleChecklistID = if (`in`.readInt() == 0) null else `in`.readInt()
        return VehicleCheckListItem(id, name, referenceData, unit, remarks, status, vehicleChecklistID)
    }

    override fun newArray(size: Int): Array<VehicleCheckListItem?> = arrayOfNulls(size)
}
