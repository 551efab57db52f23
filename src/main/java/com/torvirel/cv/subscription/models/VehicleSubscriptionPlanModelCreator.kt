package com.torvirel.cv.subscription.models

import android.os.Parcel
import android.os.Parcelable

class VehicleSubscriptionPlanModelCreator : Parcelable.Creator<VehicleSubscriptionPlanModel> {
    // Reads in VehicleSubscriptionPlanModel.writeToParcel's order
    override fun createFromParcel(parcel: Parcel): VehicleSubscriptionPlanModel {
        return VehicleSubscriptionPlanModel(
            parcel.readDouble(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(),
            parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readDouble(),
            parcel.readString()!!, parcel.readString()!!, parcel.readDouble(), parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<VehicleSubscriptionPlanModel?> = arrayOfNulls(size)
}
