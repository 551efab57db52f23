/*
 * Holds one checklist entry (id, name, reference data, unit, remarks, status and parent checklist
 * id). @SerializedName fixes the Gson JSON keys, and the class is Parcelable, writing fields in
 * declaration order.
 */
package com.torvirel.cv.vehiclechecklist.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VehicleCheckListItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("referenceData")
    var referenceData: String? = null,
    @SerializedName("unit")
    var unit: String? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("vehicleChecklistID")
    var vehicleChecklistID: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes a single 0, while id = 7 writes 1 then 7, so the reader must check the
        // flag before reading a value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        // The four strings go out back to back without flags, because writeString records null
        // itself.
        out.writeString(name)
        out.writeString(referenceData)
        out.writeString(unit)
        out.writeString(remarks)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status!!)
        }
        if (vehicleChecklistID == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vehicleChecklistID!!)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleCheckListItem> = VehicleCheckListItemCreator()
    }
}
