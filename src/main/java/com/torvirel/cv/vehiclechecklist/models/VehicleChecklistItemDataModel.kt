/*
 * Pairs a vehicle id with a preference value and flattens both into a Parcel, each as a presence
 * flag followed by the value when non-null.
 */
package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable

data class VehicleChecklistItemDataModel(
    var vehicleID: Int? = null,
    var preference: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, vehicleID = null and preference = 2 produce the ints 0, 1, 2.
        if (vehicleID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleID!!)
        }
        if (preference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(preference!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleChecklistItemDataModel> = VehicleChecklistItemDataModelCreator()
    }
}
