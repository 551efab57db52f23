/*
 * SlotModel holds a time label, a slot label and a mutable selection flag, and can be parcelled.
 * The boolean travels as an int because Parcel writes it that way here, and the reader turns it
 * back into a boolean.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SlotModel(val time:String?, val slot:String?,var isSelected : Boolean = false) :Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(time)
        out.writeString(slot)
        // true is written as 1 and false as 0.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<SlotModel> = object : Creator<SlotModel> {
            override fun createFromParcel(parcel: Parcel): SlotModel {
                // Reads run in write order: time, slot, then the flag. Any nonzero int becomes
                // true.
                return SlotModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SlotModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
