/*
 * Describes one subscription plan variant with its prices and a mutable selected flag, and writes
 * every field into a Parcel in declaration order. VehicleSubscriptionPlanModelCreator, exposed as
 * CREATOR, must read them in that same order.
 */
package com.torvirel.cv.subscription.models

data class VehicleSubscriptionPlanModel (
    val price:Double,
    val variantId:Int,
    val validity:Double,
    val offerPrice:Double,
    val variantName:String,
    val pkgId:Int,
    val duration:String,
    val currentPrice:Double,
    val variantCode:String,
    val modelCode:String,
    val discount:Double,
    var selected:Boolean=false):android.os.Parcelable
{
  override fun describeContents() = 0

  override fun writeToParcel(out: android.os.Parcel, flags: Int) = with(out) {
    writeDouble(price)
    writeInt(variantId)
    writeDouble(validity)
    writeDouble(offerPrice)
    writeString(variantName)
    writeInt(pkgId)
    writeString(duration)
    writeDouble(currentPrice)
    writeString(variantCode)
    writeString(modelCode)
    writeDouble(discount)
    // selected is stored as an int, 1 or 0, so the reader must turn it back into a boolean;
    // because it is a var, the value written is whatever it holds at that moment.
    writeInt(if (selected) 1 else 0)
  }

  companion object {
    @JvmField val CREATOR: android.os.Parcelable.Creator<VehicleSubscriptionPlanModel> = VehicleSubscriptionPlanModelCreator()
  }
}
