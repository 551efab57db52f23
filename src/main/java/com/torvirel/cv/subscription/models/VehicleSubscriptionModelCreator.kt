package com.torvirel.cv.subscription.models

import android.os.Parcel
import android.os.Parcelable

class VehicleSubscriptionModelCreator : Parcelable.Creator<VehicleSubscriptionModel> {
    // Reads in VehicleSubscriptionModel.writeToParcel's order
    override fun createFromParcel(parcel: Parcel): VehicleSubscriptionModel {
        val vehicleId = parcel.readInt()
        val vehicleRegistration = parcel.readString()
        val fuelType = parcel.readString()
        val expiryDate = parcel.readString()
        val isActive = if (parcel.readInt() == 0) null else parcel.readInt()
        return VehicleSubscriptionModel(
            vehicleId, vehicleRegistration, fuelType, expiryDate, isActive,
            parcel.readString(), parcel.readString(), parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<VehicleSubscriptionModel?> = arrayOfNulls(size)
}
