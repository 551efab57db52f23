/*
 * Carries one salary expense entry across Android parcels. writeToParcel emits the nine properties
 * in declaration order and the Parcel constructor reads them in the same order, so reordering one
 * side without the other shifts every later field. Each nullable number is preceded by an int
 * flag, while strings go in directly.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcel
import android.os.Parcelable

class SalaryExpense (
   var name:String?= null,
    var profileName: String? =null,
    var salary: Float? =null,
    var driverManagerId: Int? =null,
    var expenseId: Int? =null,
    var createdDate:String? =null,
    var profileImage:String? =null,
    var ownerId:Int? =null,
    var managerIdOfdriver: Int?= null
) : Parcelable {
    // Nullable numbers are read after a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(name)
        writeString(profileName)
        // Salary travels as a float, so 1200.5 gives flag 1 then the float, and null gives only 0.
        val salary = this@SalaryExpense.salary
        if (salary == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(salary)
        }
        val driverManagerId = this@SalaryExpense.driverManagerId
        if (driverManagerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(driverManagerId)
        }
        val expenseId = this@SalaryExpense.expenseId
        if (expenseId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(expenseId)
        }
        writeString(createdDate)
        writeString(profileImage)
        val ownerId = this@SalaryExpense.ownerId
        if (ownerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ownerId)
        }
        // This is the last field written, and the constructor's final argument reads it, so any
        // new field must go after it on both sides.
        val managerIdOfdriver = this@SalaryExpense.managerIdOfdriver
        if (managerIdOfdriver == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(managerIdOfdriver)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild single instances and arrays
     * of SalaryExpense.
     */
    companion object CREATOR : Parcelable.Creator<SalaryExpense> {
        override fun createFromParcel(parcel: Parcel): SalaryExpense {
            return SalaryExpense(parcel)
        }

        override fun newArray(size: Int): Array<SalaryExpense?> {
            return arrayOfNulls(size)
        }
    }
}
