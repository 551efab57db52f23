package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable

/** Reads a ChecklistVehicle in the order ChecklistVehicle.writeToParcel writes it. */
class ChecklistVehicleCreator : Parcelable.Creator<ChecklistVehicle> {
    override fun createFromParcel(`in`: Parcel): ChecklistVehicle {
        fun nullableInt(): Int? = if (`in`.readInt() == 0) null else `in`.readInt()
        val enabled = nullableInt()?.let { it != 0 }
        val vehicleId = nullableInt()
        val encriptvehicleId = `in`.readString()
        val registrationNumber = `in`.readString()
        val fuelType = `in`.readString()
        val vehicleModel = `in`.readString()
        val managerId = nullableInt()
        val encriptmanagerId = `in`.readString()
        val managerName = `in`.readString()
        val driverId = nullableInt()
        val encriptdriverId = `in`.readString()
        val driverName = `in`.readString()
        val checkListPreference = nullableInt()
        return ChecklistVehicle(enabled, vehicleId, encriptvehicleId, registrationNumber, fuelType, vehicleModel,
            managerId, encriptmanagerId, managerName, driverId, encriptdriverId, driverName, checkListPreference)
    }

    override fun newArray(size: Int): Array<ChecklistVehicle?> = arrayOfNulls(size)
}
