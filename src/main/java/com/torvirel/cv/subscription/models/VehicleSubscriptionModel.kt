/*
 * Holds one vehicle's subscription details and writes them into an Android Parcel in a fixed field
 * order. VehicleSubscriptionModelCreator, exposed as CREATOR, has to read them back in that same
 * order, because a Parcel is read sequentially.
 */
package com.torvirel.cv.subscription.models

data class VehicleSubscriptionModel (
    val vehicleId:Int,
    val vehicleRegistration:String?=null,
    val fuelType:String?=null,
    val expiryDate:String?=null,
    val isActive:Int?=null,
    val modelName:String?=null,
    val encriptedVehicleId: String?=null,
    val remaningHrs:Int):android.os.Parcelable
{
  override fun describeContents() = 0

  override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
    writeInt(vehicleId)
    writeString(vehicleRegistration)
    writeString(fuelType)
    writeString(expiryDate)
    // presence flag (0 = null, 1 = value follows)
    if (isActive == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // isActive smart-casts to Int after the null check above, so a present value writes two
      // ints, for example flag 1 then value 1.
      writeInt(isActive)
    }
    writeString(modelName)
    writeString(encriptedVehicleId)
    writeInt(remaningHrs)
  }

  companion object {
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<VehicleSubscriptionModel> = VehicleSubscriptionModelCreator()
  }
}
