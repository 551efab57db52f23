/*
 * Holds one vehicle's details with its manager and driver, and moves it across a Parcel.
 * writeToParcel and the Parcel constructor must use the same field order and encoding, and the
 * companion CREATOR routes unparcelling through that constructor. Nullable Boolean and Int fields
 * are written as a presence flag (0 for null, 1 followed by the value), and strings go through
 * writeString.
 */
package com.torvirel.cv.fleetmanagerprofile.model

import android.os.Parcel
import android.os.Parcelable

data class FleetManagerVehicleList(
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
    var vehicleStatus:String?=null
):Parcelable
{
    // Named CREATOR so that Android finds it as the Parcelable's required static creator field.
    companion object CREATOR : Parcelable.Creator<FleetManagerVehicleList> {
        override fun createFromParcel(parcel: Parcel): FleetManagerVehicleList {
            return FleetManagerVehicleList(parcel)
        }

        override fun newArray(size: Int): Array<FleetManagerVehicleList?> {
            return arrayOfNulls(size)
        }
    }

    // Reads fields in exactly the order writeToParcel writes them. For enabled, flag 1 then 1
    // gives true, flag 1 then 0 gives false, and flag 0 alone gives null.
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() == 1 },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copies so the nullable mutable properties can be smart-cast
        val enabled = this.enabled
        val vehicleId = this.vehicleId
        val managerId = this.managerId
        val driverId = this.driverId
        parcel.run {
            // A present enabled takes two ints, so null, false and true stay distinct after a
            // round trip.
            if (enabled == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }
            if (vehicleId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(vehicleId)
            }
            // Strings need no separate flag because writeString and readString already carry null.
            writeString(encriptvehicleId)
            writeString(registrationNumber)
            writeString(fuelType)
            writeString(vehicleModel)
            if (managerId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(managerId)
            }
            writeString(encriptmanagerId)
            writeString(managerName)
            if (driverId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(driverId)
            }
            writeString(encriptdriverId)
            writeString(driverName)
            // vehicleStatus is last on both sides, so any new field must be added at the same
            // position in the constructor and here.
            writeString(vehicleStatus)
        }
    }

    // 0 means the parcel holds no file descriptors or other special objects.
    override fun describeContents(): Int {
        return 0
    }
}
