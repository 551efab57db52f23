/*
 * Parcelable record of a saved lead with eleven non-null string fields. writeToParcel writes them
 * in declaration order, and the CREATOR companion reads them back in that same order. Both sides
 * must change together, because the parcel holds no field names.
 */
package com.torvirel.cv.leadgeneration.responses

import android.os.Parcel
import android.os.Parcelable

data class LGSaveDataModel(var id: String, var requestId: String, var personName: String, var contactDetail: String , var address: String, var pinCode : String,
                           var vehicleModel: String, var vehicleModelDetail: String, var searchConnected: String,
                           var referredById: String, var referredBy: String) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Android
     * looks up when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<LGSaveDataModel> {
        override fun createFromParcel(parcel: Parcel): LGSaveDataModel {
            // Reads eleven strings positionally: the first goes to id and the last to referredBy.
            // Any null string read from the parcel makes !! throw NullPointerException.
            return LGSaveDataModel(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LGSaveDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the constructor argument order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(requestId)
        dest.writeString(personName)
        dest.writeString(contactDetail)
        dest.writeString(address)
        dest.writeString(pinCode)
        dest.writeString(vehicleModel)
        dest.writeString(vehicleModelDetail)
        dest.writeString(searchConnected)
        dest.writeString(referredById)
        dest.writeString(referredBy)
    }
}
