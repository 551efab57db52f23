/*
 * ShieldDetailDataModel carries eight text fields of a scheme record and can be passed between
 * Android components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * CREATOR reads them back in that same order to rebuild an equal object. Both sides must keep the
 * same order.
 */
package com.torvirel.cv.m4u.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class ShieldDetailDataModel(
    val schemAmt: String,
    val schemeExpDate: String,
    val schemeExpKm: String,
    val schemeStartDate: String,
    val shemeCd: String,
    val shemeRegDate: String,
    val shemeRegNo: String,
    val shldSchemDesc: String
) : Parcelable {
    
  
    /**
     * Every field is a non-null String, so each slot written here holds a value. Reordering these
     * calls without reordering the reads in createFromParcel would put values into the wrong
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(schemAmt)
        out.writeString(schemeExpDate)
        out.writeString(schemeExpKm)
        out.writeString(schemeStartDate)
        out.writeString(shemeCd)
        out.writeString(shemeRegDate)
        out.writeString(shemeRegNo)
        out.writeString(shldSchemDesc)
    }

    /**
     * Returns 0 because the fields are plain strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ShieldDetailDataModel> = object : Creator<ShieldDetailDataModel> {
            // The !! holds because writeToParcel never writes a null string for any field.
            override fun createFromParcel(parcel: Parcel): ShieldDetailDataModel {
                return ShieldDetailDataModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            // Used by the framework to size typed arrays when it unparcels lists of this model.
            override fun newArray(size: Int): Array<ShieldDetailDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * 0 - Scheme Amount
     * 1- Scheme expiry Date
     * 2- Scheme expiry kilometers
     * 3- Scheme start Date
     * 4- Scheme Code
     * 5- Scheme Registration date
     * 6- Scheme Registration Number
     * 7- scheme Description
     */

}
