/*
 * Carries an id, a description and a selection flag through an Android Parcel, with
 * createFromParcel reading them in the order writeToParcel writes them.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

data class ServiceType(
    val id: String? = null,
    val description: String? = null,
    val isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(description)
        // The flag travels as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt((if (isSelected) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<ServiceType> {
        override fun createFromParcel(parcel: Parcel): ServiceType {
            return ServiceType(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceType?> {
            return arrayOfNulls(size)
        }
    }
}
