/*
 * Holds one expense record and moves it across Android parcels field by field. writeToParcel
 * writes the fields in declaration order, and the Parcel constructor reads them back in that same
 * order, so the two must change together. Nullable numbers and the receipt list carry an int
 * presence flag before their value. Strings are written directly, since Parcel strings can carry
 * null. Receipts are nested inline and rebuilt through ExpenseReceiptListCreator.
 */
package com.torvirel.cv.expensemanagement.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null, so a record can be built empty and filled in later, and as a
 * data class it compares by value over all eighteen properties.
 */
data class ListOfRecord(
        var expenseId : Int?=null,
var categoryId : Int?=null,
var fuelId : Int?=null,
var vehicleIdEncrypt : String?=null,
var loanId : String?=null,
var syncDataId : String?=null,
var syncTime : String?=null,
var createdBy : String?=null,
var createdTime : String?=null,
var submittedTime : String?=null,
var expenseAmount : Double?=null,
var address : String?=null,
var latLong : String?=null,
var bankId : String?=null,
var bankName : String?=null,
var driverId : String?=null,
var vehicleId : String?=null,
var expenseReceiptList : List<ExpenseReceiptList>?=null
) : Parcelable{
    // Nullable values are read after a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // List(n) runs this block n times in order, each call consuming one receipt's
                // strings from the shared parcel position; a count of 0 gives an empty list, which
                // is distinct from the null case.
                ExpenseReceiptListCreator().createFromParcel(parcel)
            })

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        val expenseId = this@ListOfRecord.expenseId
        // Example: expenseId 5 writes 1 then 5, while null writes only 0, and the reader, seeing
        // 0, reads no value.
        if (expenseId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(expenseId)
        }
        val categoryId = this@ListOfRecord.categoryId
        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId)
        }
        val fuelId = this@ListOfRecord.fuelId
        if (fuelId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fuelId)
        }
        writeString(vehicleIdEncrypt)
        writeString(loanId)
        writeString(syncDataId)
        writeString(syncTime)
        writeString(createdBy)
        writeString(createdTime)
        writeString(submittedTime)
        val expenseAmount = this@ListOfRecord.expenseAmount
        if (expenseAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(expenseAmount)
        }
        writeString(address)
        writeString(latLong)
        writeString(bankId)
        writeString(bankName)
        writeString(driverId)
        writeString(vehicleId)
        // The list is written as flag, count, then each receipt in order, so two receipts give 1,
        // 2, receipt one, receipt two, mirroring the constructor's last argument.
        val expenseReceiptList = this@ListOfRecord.expenseReceiptList
        if (expenseReceiptList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(expenseReceiptList.size)
            for (receipt in expenseReceiptList) {
                receipt.writeToParcel(this, flags)
            }
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListOfRecord> {
        override fun createFromParcel(parcel: Parcel): ListOfRecord {
            return ListOfRecord(parcel)
        }

        override fun newArray(size: Int): Array<ListOfRecord?> {
            return arrayOfNulls(size)
        }
    }
}
