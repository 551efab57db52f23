/*
 * Holds dealer location strings plus a nullable Int and a nullable Boolean, and parcels them. Each
 * nullable primitive gets an int presence marker ahead of its value.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.activities.CommonUtils

data class DealerModel(
    val dealerName: String? = null, val address: String? = null, val latitude: String? = null, val longitude: String? = null,
    val locationCode: String? = null, val parentGroup: String? = null, val isPreferred: Int? = null, val isLastServiceCenter: Boolean? = null
):Parcelable{
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.run {
			writeString(dealerName)
			writeString(address)
			writeString(latitude)
			writeString(longitude)
			writeString(locationCode)
			writeString(parentGroup)
			// A lone 0 marks null. createFromParcel reads a marker and, when it is nonzero, one
			// more int, so writeIntPair must write the marker 1 followed by the value.
			if (isPreferred==null) {
				writeInt(0)
			}else{
				CommonUtils.writeIntPair(this,1,isPreferred)
			}
			if (isLastServiceCenter==null) {
				writeInt(0)
			}else{
				writeInt(1)
				// A Boolean is written as marker 1 followed by 1 or 0. For example, false writes
				// 1,0 and null writes just 0.
				writeInt(if (isLastServiceCenter) 1 else 0)
			}
		}
	}

	class Creator : Parcelable.Creator<DealerModel> {
		/**
		 * Reading follows the write order: six strings, then each marker-and-value pair. Any
		 * nonzero second int comes back as true.
		 */
		override fun createFromParcel(parcel: Parcel): DealerModel = DealerModel(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
				,if (parcel.readInt() == 0) null else parcel.readInt(),if (parcel.readInt() == 0) null else parcel.readInt() != 0)

		override fun newArray(size: Int): Array<DealerModel?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DealerModel> = Creator()

	}

}
