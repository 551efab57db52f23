/*
 * Carries a status code, response messages and vehicle subscriptions, and writes them to a Parcel;
 * the separate creator rebuilds the object by reading the fields back in exactly this order.
 */
package com.torvirel.cv.subscription.response

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel

data class VehicleSubscriptionResponse(var statusCode : Int, var responseMessage : List<ResponseMessage>, var dataModel : List<VehicleSubscriptionModel>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSubscriptionResponse> = VehicleSubscriptionResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.statusCode)
        out.writeInt(this.responseMessage.size)
        for (item in this.responseMessage) {
            out.writeParcelable(item, flags)
        }

        out.writeInt(this.dataModel.size)
        for (item in this.dataModel) {
            // Each model writes itself directly rather than through writeParcelable, so the reader
            // must rebuild it with VehicleSubscriptionModel.CREATOR instead of readParcelable.
            item.writeToParcel(out, flags)
        }
    }

}
