/*
 * Time fence create response that can be passed in a Parcel. writeToParcel writes its three fields
 * in a fixed order, and TimeFenceCreateResponseCreator reads them back in that same order.
 */
package com.torvirel.cv.timefence.response

import android.os.Parcel
import android.os.Parcelable

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.timefence.model.TimeFenceCreateDataModel

data class TimeFenceCreateResponse(
    var  statusCode: Int? = null,
    var  responseMessage: ResponseMessage? = null,
    var  dataModel: TimeFenceCreateDataModel? = null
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
        // The message sits between the two flagged values, so the creator must read it second.
        out.writeParcelable(responseMessage, flags)
        val model = dataModel
        if (model == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The model writes itself inline with no class name, so the creator reads it back
            // through TimeFenceCreateDataModel.CREATOR.
            model.writeToParcel(out, flags)
        }
    }
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeFenceCreateResponse> = TimeFenceCreateResponseCreator()
    }
}
