/*
 * Holds one warranty or RSA plan's prices, scheme identity and validity limits, and flattens it
 * into an Android Parcel so it can pass between components. writeToParcel emits the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order, so adding,
 * removing or reordering a field on one side requires the same change on the other.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.activities.CommonUtils

data class RSAWarrantyPlanModel(
    val amountFinal: Int? = 0,
    val amountWithGST: Int? = 0,
    val amountWithoutGST: Int? = 0,
    val discount: Int? = 0,
    val schemeName: String? = null,
    val schemeCode: String? = null,
    val isRSAPlan: Boolean = false,
    val odoValue: String? = null,
    val validToDays: String? = null,
    val originalWarrantyStartDate: String? = null,
    val validFromKm: String? = null,
    val validToKm: String? = null,
    val validFromDays: String? = null,
    val tax: Int? = null,
    val validToKms: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is framed by a leading flag: a lone 0 stands for null, otherwise the
        // reader expects a nonzero flag followed by the value, so a discount of 150 comes back as
        // flag 1, then 150.
        if(amountFinal == null){
            dest.writeInt(0)
        }else{
            CommonUtils.writeIntPair(dest, 1, amountFinal)
        }
        if(amountWithGST == null){
            dest.writeInt(0)
        }else{
            CommonUtils.writeIntPair(dest, 1, amountWithGST)
        }
        if(amountWithoutGST == null){
            dest.writeInt(0)
        }else{
            CommonUtils.writeIntPair(dest, 1, amountWithoutGST)
        }
        if(discount == null){
            dest.writeInt(0)
        }else{
            CommonUtils.writeIntPair(dest, 1, discount)
        }
        // writeString accepts null and readString returns it as null, so the String fields need no
        // presence flag.
        dest.writeString(schemeName)
        dest.writeString(schemeCode)
        dest.writeInt(if (isRSAPlan) 1 else 0)  // Convert Boolean to Int for parcel
        dest.writeString(odoValue)
        dest.writeString(validToDays)
        dest.writeString(originalWarrantyStartDate)
        dest.writeString(validFromKm)
        dest.writeString(validToKm)
        dest.writeString(validFromDays)
        if(tax == null){
            dest.writeInt(0)
        }else{
            CommonUtils.writeIntPair(dest, 1, tax)
        }
        dest.writeString(validToKms)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RSAWarrantyPlanModel> = Creator()
    }

    class Creator : Parcelable.Creator<RSAWarrantyPlanModel> {
        override fun createFromParcel(parcel: Parcel): RSAWarrantyPlanModel {
            // Kotlin evaluates named arguments in the order they are written here, so these reads
            // consume the parcel in the same sequence writeToParcel produced it.
            return RSAWarrantyPlanModel(
                amountFinal = if(parcel.readInt() == 0) null else {parcel.readInt()},
                amountWithGST = if(parcel.readInt() == 0) null else {parcel.readInt()},
                amountWithoutGST = if(parcel.readInt() == 0) null else {parcel.readInt()},
                discount = if(parcel.readInt() == 0) null else {parcel.readInt()},
                schemeName = parcel.readString(),
                schemeCode = parcel.readString(),
                isRSAPlan = parcel.readInt() != 0,  // Convert Int back to Boolean
                odoValue = parcel.readString(),
                validToDays = parcel.readString(),
                originalWarrantyStartDate = parcel.readString(),
                validFromKm = parcel.readString(),
                validToKm = parcel.readString(),
                validFromDays = parcel.readString(),
                tax = if(parcel.readInt() == 0) null else {parcel.readInt()},
                validToKms = parcel.readString(),
            )
        }

        /**
         * Backs typed Parcelable arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<RSAWarrantyPlanModel?> {
            return arrayOfNulls(size)
        }
    }
}
