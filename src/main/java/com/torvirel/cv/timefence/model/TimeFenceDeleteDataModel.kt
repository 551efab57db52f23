/*
 * Carries a delete result's message and type strings through a Parcel. No presence flags are
 * needed, since Parcel strings already record null.
 */
package com.torvirel.cv.timefence.model

import android.os.Parcel
import android.os.Parcelable

data class TimeFenceDeleteDataModel(
        val message: String? = null,
        val type: String? =null
): Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()) {
        }

        /**
         * Message must stay first; swapping these writes would swap the fields on the reading
         * side.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(message)
                parcel.writeString(type)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TimeFenceDeleteDataModel> {
                override fun createFromParcel(parcel: Parcel): TimeFenceDeleteDataModel {
                        return TimeFenceDeleteDataModel(parcel)
                }

                override fun newArray(size: Int): Array<TimeFenceDeleteDataModel?> {
                        return arrayOfNulls(size)
                }
        }
}
