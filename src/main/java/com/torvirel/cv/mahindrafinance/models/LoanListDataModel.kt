/*
 * Holds one loan's details, each nullable with a null default, and flattens them into an Android
 * Parcel so they can be passed between components. writeToParcel writes the first four strings,
 * then the four Int amounts and the Double total, then the last five strings.
 * CREATOR.createFromParcel reads them back in that same order and passes them to the constructor
 * by position. The two methods share only this layout, so adding, removing or reordering a field
 * means changing both together.
 */
package com.torvirel.cv.mahindrafinance.models

import android.os.Parcel
import android.os.Parcelable

import com.torvirel.cv.common.activities.CommonUtils

data class LoanListDataModel(
    val Asset: String? = null,
    val VehicleRegistrationNo: String? = null,
    val NextEMIDueDate: String? = null,
    val financier: String? = null,
    val NoOfInstalments: Int? = null,
    val EMIAmount: Int? = null,
    val LoanAmount: Int? = null,
    val TotalAmountPaid: Int? = null,
    val TotalAmountDue: Double? = null,
    val AccountNumber: String? = null,
    val AccountDate: String? = null,
    val LoanEndDate: String? = null,
    val CustomerName: String? = null,
    val RegisteredMobileNumber: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings are written directly because Parcel.writeString accepts null, and readString
        // gives that null back on the reading side.
        parcel.writeString(Asset)
        parcel.writeString(VehicleRegistrationNo)
        parcel.writeString(NextEMIDueDate)
        parcel.writeString(financier)
        // A null count writes only the flag 0, so the reader skips reading a value. A non-null
        // count hands flag 1 and the value to CommonUtils.writeIntPair.
        if (NoOfInstalments == null) parcel.writeInt(0)
        else CommonUtils.writeIntPair(parcel, 1, NoOfInstalments)
        if (EMIAmount == null) parcel.writeInt(0)
        else CommonUtils.writeIntPair(parcel, 1, EMIAmount)
        if (LoanAmount == null) parcel.writeInt(0)
        else CommonUtils.writeIntPair(parcel, 1, LoanAmount)
        if (TotalAmountPaid == null) parcel.writeInt(0)
        else CommonUtils.writeIntPair(parcel, 1, TotalAmountPaid)
        // The Double uses the same flag scheme but writes it inline: flag 1 and then writeDouble,
        // which matches the reader's readDouble.
        if (TotalAmountDue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeDouble(TotalAmountDue);
        }

        parcel.writeString(AccountNumber)
        parcel.writeString(AccountDate)
        parcel.writeString(LoanEndDate)
        parcel.writeString(CustomerName)
        parcel.writeString(RegisteredMobileNumber)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds a LoanListDataModel from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoanListDataModel> {
        // Nullable numbers are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): LoanListDataModel {
            // Arguments are positional, so they must follow the constructor's declaration order.
            // For example, a null NoOfInstalments was written as a lone 0, so the first flag read
            // gives null and the next readInt is EMIAmount's flag.
            return LoanListDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(), //AccountNumber
                parcel.readString(), //AccountDate
                parcel.readString(), //LoanEndDate
                parcel.readString(), //CustomerName
                parcel.readString() //RegisteredMobileNumber
            )
        }

        /**
         * Returns an array of nulls of the requested length, for example three null slots for size
         * 3.
         */
        override fun newArray(size: Int): Array<LoanListDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
