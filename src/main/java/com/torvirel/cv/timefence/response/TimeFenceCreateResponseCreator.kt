/*
 * Rebuilds TimeFenceCreateResponse from a Parcel by reading the status code, message and data
 * model in the order writeToParcel wrote them.
 */
package com.torvirel.cv.timefence.response

import android.os.Parcel
import android.os.Parcelable

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.timefence.model.TimeFenceCreateDataModel

class TimeFenceCreateResponseCreator : Parcelable.Creator<TimeFenceCreateResponse> {
    override fun createFromParcel(parcel: Parcel): TimeFenceCreateResponse {
        // A flag of 1 followed by 200 gives statusCode 200, while a lone 0 gives null and reads no
        // further int.
        val statusCode: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
        val responseMessage: ResponseMessage? = parcel.readParcelable(TimeFenceCreateResponse::class.java.classLoader)

        val dataModel: TimeFenceCreateDataModel? = if (parcel.readInt() != 0) {
            TimeFenceCreateDataModel.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
        return TimeFenceCreateResponse(statusCode,responseMessage,dataModel)
    }
    /**
     * Each slot of the returned array starts as null.
     */
    override fun newArray(size: Int): Array<TimeFenceCreateResponse?> {
        return arrayOfNulls(size)
    }
}
