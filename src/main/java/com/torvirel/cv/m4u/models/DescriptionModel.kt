/*
 * Holds a nullable description, optional id and checked flag, and writes them to a Parcel and
 * reads them back in the same order.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable

data class DescriptionModel(val description: String?, val id:Int? = null,val isChecked: Boolean = false): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(description)
            // 0 marks a missing id, 1 is followed by the id itself
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeInt((if(isChecked) 1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<DescriptionModel> {
        override fun createFromParcel(parcel: Parcel): DescriptionModel {
            return with(parcel){
                // Arguments evaluate left to right, so the marker is read first: id 5 was written
                // as 1 then 5, so reading 1 leads to reading 5.
                DescriptionModel(readString(), if (readInt() == 0) null else readInt(), readInt() != 0)
            }
        }

        override fun newArray(size: Int): Array<DescriptionModel?> {
            return arrayOfNulls(size)
        }
    }

}
