/*
 * Carries thirteen non-null address and phone strings and makes them Parcelable so they can cross
 * an Android Parcel. writeToParcel writes the fields in constructor order. The nested Creator,
 * exposed as CREATOR, reads them back in that same order.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

data class CustomerAddressDataModel(
        val addrType: String, val custAdrs1: String, val custAdrs2: String, val custAdrs3: String, val custCity: String,
        val custDist: String, val custFax: String, val custLoclty: String, val custPhon1: String,
        val custPhon2: String, val custPinCd: String, val custStat: String, val custTehsil: String
):Parcelable{
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeString(addrType)
			writeString(custAdrs1)
			writeString(custAdrs2)
			writeString(custAdrs3)
			writeString(custCity)
			writeString(custDist)
			writeString(custFax)
			writeString(custLoclty)
			writeString(custPhon1)
			writeString(custPhon2)
			writeString(custPinCd)
			writeString(custStat)
			writeString(custTehsil)
		}
	}

	class Creator : Parcelable.Creator<CustomerAddressDataModel> {
		/**
		 * Arguments are evaluated left to right, so the reads line up with the write order. Each
		 * readString is forced non-null with !!, so a null entry in the parcel throws a
		 * NullPointerException.
		 */
		override fun createFromParcel(parcel: Parcel): CustomerAddressDataModel = CustomerAddressDataModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!
		  ,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)

		override fun newArray(size: Int): Array<CustomerAddressDataModel?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CustomerAddressDataModel> = Creator()

	}

}
