/*
 * Rebuilds a VehicleSubscriptionResponse from a Parcel by reading the status code, a message count
 * and the messages, then a model count and the models, mirroring writeToParcel; any mismatch in
 * order shifts every later read.
 */
package com.torvirel.cv.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import java.util.ArrayList

class VehicleSubscriptionResponseCreator : Parcelable.Creator<VehicleSubscriptionResponse> {
    override fun createFromParcel(parcel: Parcel): VehicleSubscriptionResponse {
        val statusCode = parcel.readInt()

        val responseMessageSize = parcel.readInt()
        // Entries read from the parcel are stored as they come, null included
        val arrResponseMessage = ArrayList<ResponseMessage?>(responseMessageSize)
        var i = 0
        while (i != responseMessageSize) {
            // readParcelable needs a class loader to find the ResponseMessage class that
            // writeParcelable recorded by name.
            arrResponseMessage.add(parcel.readParcelable<ResponseMessage>(VehicleSubscriptionResponse::class.java.classLoader))
            i++
        }

        val dataModelSize = parcel.readInt()
        val arrDataModel = ArrayList<VehicleSubscriptionModel>(dataModelSize)
        for (i in 0 until dataModelSize) {
            arrDataModel.add(VehicleSubscriptionModel.CREATOR.createFromParcel(parcel))
        }

        // The cast treats the nullable list as List<ResponseMessage> without checking its entries.
        @Suppress("UNCHECKED_CAST")
        return VehicleSubscriptionResponse(statusCode, arrResponseMessage as List<ResponseMessage>, arrDataModel)

    }

    /**
     * Android calls this to size arrays of this type; every slot starts null.
     */
    override fun newArray(size: Int): Array<VehicleSubscriptionResponse?> {
        return arrayOfNulls(size)
    }
}
