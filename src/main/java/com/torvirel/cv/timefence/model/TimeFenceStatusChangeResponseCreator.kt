/*
 * Rebuilds a TimeFenceStatusChangeResponse from a Parcel: an optional int, a nested parcelable
 * loaded with this class's class loader, then a delete model present only if its flag int is
 * nonzero.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

internal class TimeFenceStatusChangeResponseCreator: Parcelable.Creator<TimeFenceStatusChangeResponse> {

    override fun createFromParcel(parcel: Parcel)
    = with(parcel) {
         TimeFenceStatusChangeResponse(
            if (readInt() == 0) null else readInt(),
            readParcelable(com.torvirel.cv.timefence.model.TimeFenceStatusChangeResponse::class.java.classLoader),
            if (readInt() != 0) TimeFenceDeleteDataModel.CREATOR.createFromParcel(parcel)
            else null)
    }

    override fun newArray(size: Int)
            = arrayOfNulls<TimeFenceStatusChangeResponse>(size)
}
