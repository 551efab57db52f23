/*
 * Recreates TimeFenceVehicleListResponse from a Parcel. It reads the flagged status code, then the
 * message, then the flagged, size-prefixed vehicle list.
 */
package com.torvirel.cv.timefence.response

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.timefence.model.TimeFenceVehicle

class TimeFenceVehicleListResponseCreator : Parcelable.Creator<TimeFenceVehicleListResponse> {
    override fun createFromParcel(parcel: Parcel): TimeFenceVehicleListResponse {
        val value: Int = parcel.readInt()
        val statusCode: Int? = if (value == 0) null else parcel.readInt()
        val responseMessage: ResponseMessage? = parcel.readParcelable(TimeFenceVehicleListResponse::class.java.classLoader)

        // The list stays null when its flag is 0, so a null list that was written out comes back
        // null rather than empty.
        var dataModel: MutableList<TimeFenceVehicle>? = null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            dataModel = ArrayList(size)
            for (i in 0 until size) {
                // Each vehicle is read through the creator found for TimeFenceVehicle, once per
                // counted item. For a size of 3, this runs three times.
                dataModel.add(parcelableCreator<TimeFenceVehicle>().createFromParcel(parcel))
            }
        }
        return TimeFenceVehicleListResponse(statusCode,responseMessage,dataModel)
    }
    override fun newArray(size: Int): Array<TimeFenceVehicleListResponse?> {
        return arrayOfNulls(size)
    }
}
