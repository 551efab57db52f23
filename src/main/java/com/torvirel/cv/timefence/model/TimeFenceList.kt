/*
 * Wraps a time fence list response, holding an optional status code, a ResponseMessage and a list
 * of TimeFenceDataModelList entries, all copied to and from a Parcel. Each nested entry is written
 * with its own writeToParcel and read back with its Parcel constructor, so both classes' field
 * orders must stay aligned for the list to decode.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.responses.models.ResponseMessage

data class TimeFenceList(
        var statusCode: Int? = null,
        var responseMessage: ResponseMessage? = null,
        var dataModel: List<TimeFenceDataModelList>? = null
): Parcelable {
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(ResponseMessage::class.java.classLoader),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        TimeFenceDataModelList(parcel)
                }) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Nullable values: 0 marks null, otherwise 1 followed by the value
                val statusCode = this.statusCode
                if (statusCode == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(statusCode)
                }
                parcel.writeParcelable(responseMessage, flags)
                val dataModel = this.dataModel
                if (dataModel == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Writes flag 1, then the size, then each entry inline. An empty list
                        // gives 1 then 0 and reads back as an empty list, not null.
                        parcel.writeInt(dataModel.size)
                        for (list in dataModel) {
                                list.writeToParcel(parcel, flags)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeFenceList> {
                override fun createFromParcel(parcel: Parcel): TimeFenceList {
                        return TimeFenceList(parcel)
                }

                override fun newArray(size: Int): Array<TimeFenceList?> {
                        return arrayOfNulls(size)
                }
        }
}
