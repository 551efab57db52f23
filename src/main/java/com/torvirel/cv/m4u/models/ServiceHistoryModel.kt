/*
 * Carries one service record's fourteen nullable fields and writes them into a Parcel in a fixed
 * order. The nested Creator reads them back in that same order, and the companion object exposes
 * it as CREATOR, the name Android's Parcelable mechanism looks up.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceHistoryModel(
    val repairOrderId :String?,
    val repairOrderBillId: String?,
    val serviceDate: String?,
    val serviceType : String?,
    val dealerName : String?,
    val dealerAddress : String?,
    val locationCode : String?,
    val parentCode: String?,
    val chassis : String?,
    val netBillAmt : Double?,
    val roBillNum : String?,
    val saName : String?,
    val saContactNum : String?,
    val mileage : String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel's read order exactly, so adding or reordering a
     * field here without mirroring it there shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(repairOrderId)
        writeString(repairOrderBillId)
        writeString(serviceDate)
        writeString(serviceType)
        writeString(dealerName)
        writeString(dealerAddress)
        writeString(locationCode)
        writeString(parentCode)
        writeString(chassis)
        // Presence flag first, then the value when it is set
        if (netBillAmt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(netBillAmt)
        }
        writeString(roBillNum)
        writeString(saName)
        writeString(saContactNum)
        writeString(mileage)

    }

    class Creator : Parcelable.Creator<ServiceHistoryModel> {
        /**
         * Arguments map to the constructor by position; a flag of 0 yields a null netBillAmt, and
         * any other flag reads the following double.
         */
        override fun createFromParcel(parcel: Parcel): ServiceHistoryModel = ServiceHistoryModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ServiceHistoryModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceHistoryModel> = Creator()
    }
}
