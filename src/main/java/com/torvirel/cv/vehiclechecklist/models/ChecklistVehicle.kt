/*
 * Holds one vehicle's checklist data (ids, registration, fuel type, model, manager, driver,
 * preference) and flattens it into an Android Parcel. writeToParcel writes fields in declaration
 * order. Each nullable Int or Boolean goes out as a presence flag followed by the value, while
 * strings are written directly. Objects are rebuilt through CREATOR, whose reader must consume
 * this exact sequence.
 */
package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable

data class ChecklistVehicle(

    var enabled: Boolean?,
    var vehicleId: Int?,
    var encriptvehicleId: String? = null,
    var registrationNumber: String? = null,
    var fuelType: String? = null,
    var vehicleModel: String? = null,
    var managerId: Int?,
    var encriptmanagerId: String? = null,
    var managerName: String? = null,
    var driverId: Int?,
    var encriptdriverId: String? = null,
    var driverName: String? = null,
    var checkListPreference: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Boolean takes two ints, a presence flag and then 1 or 0. For example, enabled = false
        // writes 1, 0, and null writes only 0.
        if (enabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (enabled!!) 1 else 0)
        }
        if (vehicleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleId!!)
        }
        // writeString accepts null itself, so string fields need no presence flag.
        out.writeString(encriptvehicleId)
        out.writeString(registrationNumber)
        out.writeString(fuelType)
        out.writeString(vehicleModel)
        if (managerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(managerId!!)
        }
        out.writeString(encriptmanagerId)
        out.writeString(managerName)
        if (driverId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(driverId!!)
        }
        out.writeString(encriptdriverId)
        out.writeString(driverName)
        if (checkListPreference == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(checkListPreference!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChecklistVehicle> = ChecklistVehicleCreator()
    }
}
