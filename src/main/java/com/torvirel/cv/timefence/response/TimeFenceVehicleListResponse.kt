/*
 * Vehicle list response for time fences, made Parcelable by hand. writeToParcel lays out the
 * fields in the order TimeFenceVehicleListResponseCreator reads them.
 */
package com.torvirel.cv.timefence.response

import android.os.Parcel
import android.os.Parcelable

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.timefence.model.TimeFenceVehicle

data class TimeFenceVehicleListResponse(
    var  statusCode: Int? = null,
    var  responseMessage: ResponseMessage? = null,
    var  dataModel: MutableList<TimeFenceVehicle>? = null
): Parcelable  {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val code = statusCode
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }
        // The message sits between the status code and the list, so the reading order must match.
        out.writeParcelable(responseMessage, flags)
        val vehicles = dataModel
        if (vehicles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes before the items so the reader knows how many to read. An empty list
            // gives flag 1 then 0, whereas a null list gives only 0.
            out.writeInt(vehicles.size)
            vehicles.forEach { vin ->
                vin.writeToParcel(out, flags)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFenceVehicleListResponse> = TimeFenceVehicleListResponseCreator()
    }
}
