/*
 * Rebuilds an ExpenseReceiptList from a parcel by reading three strings in sequence and passing
 * them positionally to its constructor, and ListOfRecord calls it once per receipt.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcel
import android.os.Parcelable

class ExpenseReceiptListCreator : Parcelable.Creator<ExpenseReceiptList> {
    override fun createFromParcel(parcel: Parcel): ExpenseReceiptList = ExpenseReceiptList(
        parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun newArray(size: Int): Array<ExpenseReceiptList?> = arrayOfNulls(size)
}
