/*
 * Carries the details of a shield purchase payment (vehicle, customer, shield option, amounts and
 * validity) as twenty strings that can be passed through an Android Parcel. writeToParcel writes
 * every property in declaration order and Creator.createFromParcel reads them back in that same
 * order, because a Parcel stores values by position, not by name. The first five properties may be
 * null; the remaining fifteen are non-null and are checked when read back.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMetaDataBuyShield(
        val vehicleName: String?,
        val chassisNumber: String?,
        val name: String?,
        val address: String?,
        val mobileNumber: String?,
        val email: String,
        val purchaseDate: String,
        val registrationNumber: String,
        val odometerReading: String,
        val shieldOption: String,
        val shieldAmount: String,
        val shieldValidUpToKM: String,
        val shieldValidUpToDate: String,
        val shieldValidFromDate: String,
        val schemeCategory: String,
        val schemeCode: String,
        val serviceTax: String,
        val lastServiceKm: String,
        val dmsAmount: String,
        val customerId: String): Parcelable{

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel layout, so any added, removed or reordered property must be
     * changed here and in createFromParcel together, or every later field is read into the wrong
     * property; flags is not used.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vehicleName)
        out.writeString(chassisNumber)
        out.writeString(name)
        out.writeString(address)
        out.writeString(mobileNumber)
        out.writeString(email)
        out.writeString(purchaseDate)
        out.writeString(registrationNumber)
        out.writeString(odometerReading)
        out.writeString(shieldOption)
        out.writeString(shieldAmount)
        out.writeString(shieldValidUpToKM)
        out.writeString(shieldValidUpToDate)
        out.writeString(shieldValidFromDate)
        out.writeString(schemeCategory)
        out.writeString(schemeCode)
        out.writeString(serviceTax)
        out.writeString(lastServiceKm)
        out.writeString(dmsAmount)
        out.writeString(customerId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMetaDataBuyShield> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentMetaDataBuyShield> {
        override fun createFromParcel(parcel: Parcel): PaymentMetaDataBuyShield {
            // Each readString returns the next string written, so these reads must stay in the
            // same order as writeToParcel.
            val vehicleName = parcel.readString()
            val chassisNumber = parcel.readString()
            val  name = parcel.readString()
            val  address = parcel.readString()
            val  mobileNumber = parcel.readString()
            // From here on, !! throws NullPointerException if the parcel holds null at this
            // position, matching the non-null constructor types.
            val  email = parcel.readString()!!
            val  purchaseDate = parcel.readString()!!
            val  registrationNumber = parcel.readString()!!
            val  odometerReading = parcel.readString()!!
            val  shieldOption = parcel.readString()!!
            val  shieldAmount = parcel.readString()!!
            val  shieldValidUpToKM = parcel.readString()!!
            val  shieldValidUpToDate = parcel.readString()!!
            val  shieldValidFromDate = parcel.readString()!!
            val  schemeCategory = parcel.readString()!!
            val  schemeCode = parcel.readString()!!
            val  serviceTax = parcel.readString()!!
            val  lastServiceKm = parcel.readString()!!
            val  dmsAmount = parcel.readString()!!
            val  customerId = parcel.readString()!!
            return PaymentMetaDataBuyShield(vehicleName, chassisNumber, name, address, mobileNumber, email, purchaseDate, registrationNumber, odometerReading, shieldOption, shieldAmount, shieldValidUpToKM, shieldValidUpToDate, shieldValidFromDate, schemeCategory, schemeCode, serviceTax, lastServiceKm, dmsAmount, customerId)
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PaymentMetaDataBuyShield?> {
            return arrayOfNulls(size)
        }
    }
}
