/*
 * Rebuilds a ListOfRecord from a Parcel by reading its fields in one fixed order, which must match
 * the order in which the parcel was written.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcel
import android.os.Parcelable

class ListOfRecordCreator : Parcelable.Creator<ListOfRecord> {
    override fun createFromParcel(parcel: Parcel): ListOfRecord {
        // Each nullable number or list is preceded by an int flag: 0 gives null and nothing more
        // is read, while any other value means the value follows.
        return ListOfRecord(
            if (parcel.readInt()==0){null}else{parcel.readInt()} as Int?, if (parcel.readInt()==0){null}else{parcel.readInt()}  as Int?, if (parcel.readInt()==0){null}else{parcel.readInt()} as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),if (parcel.readInt()==0){null}else{parcel.readDouble()} as Double?, parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt()==0){null} else {
                // The receipt list is stored as a count followed by that many ExpenseReceiptList
                // entries, each read by a new ExpenseReceiptListCreator.
                val size = parcel.readInt()
                val list = ArrayList<ExpenseReceiptList>(size)
                repeat(size) {
                    list.add(ExpenseReceiptListCreator().createFromParcel(parcel))
                }
                list
            } as ArrayList<ExpenseReceiptList>?
        )
    }

    override fun newArray(size: Int): Array<ListOfRecord?> {
        return arrayOfNulls(size)
    }
}
