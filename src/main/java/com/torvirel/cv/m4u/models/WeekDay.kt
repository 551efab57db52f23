/*
 * WeekDay is one calendar cell: an optional date, three nullable flags for current month, outside
 * date and today, and a selection flag. To keep null apart from false, each nullable flag is
 * parcelled as a presence int, followed by the value int only when present. The reader must check
 * the presence int before it reads a value.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import java.time.LocalDate

data class WeekDay(
    var date: LocalDate? = null,
    var isCurrentMonth: Boolean? = false,
    var isOutsideDate: Boolean? = false,
    var isToday: Boolean? = false,
    var isSelected: Boolean = false
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // LocalDate is Serializable, and a null date is written and read back as null.
        out.writeSerializable(date)
        // Example: null writes just 0, while true writes 1 then 1. So this block writes one or two
        // ints.
        if (isCurrentMonth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCurrentMonth!!) 1 else 0)
        }
        if (isOutsideDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOutsideDate!!) 1 else 0)
        }
        if (isToday == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isToday!!) 1 else 0)
        }
        // isSelected is non-nullable, so it is always one int with no presence marker.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<WeekDay> = object : Creator<WeekDay> {
            override fun createFromParcel(parcel: Parcel): WeekDay {
                // Kotlin evaluates arguments left to right, which matches the write order. In each
                // if, the value int is read only when the presence int is nonzero. This keeps the
                // reader aligned with the one-or-two-int layout.
                return WeekDay(
                    parcel.readSerializable() as LocalDate?,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WeekDay?> {
                return arrayOfNulls(size)
            }
        }
    }

}
