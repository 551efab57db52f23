/*
 * Carries one scheme entry with Int amounts and optional text fields, and can pass between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must keep the same eleven
 * fields in the same order and types, because a Parcel stores values by position only.
 */
package com.fenlanix.apisdk.response.mahindraforyou.rsaScheme

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class RsaScheme(
    val dmsDiscount: String?,
    val dmsDiscountNote: String?,
    val finalAmountToPay: Int,
    val rsaAmountWithTax: Int,
    val rsaAmountWithoutTax: Int,
    val schemeCode: String?,
    val schemeName: String?,
    val validFromDay: String?,
    val validToDay: String?,
    val wyhDiscount: Int,
    val wyhDiscountNote: String?
):Parcelable, Serializable {
    /**
     * The framework looks up this CREATOR to rebuild instances; newArray returns null slots for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<RsaScheme> {
        override fun createFromParcel(parcel: Parcel): RsaScheme {
            return RsaScheme(parcel)
        }

        override fun newArray(size: Int): Array<RsaScheme?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The nullable String fields accept null from readString, so null texts survive the round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dmsDiscount)
        parcel.writeString(dmsDiscountNote)
        parcel.writeInt(finalAmountToPay)
        parcel.writeInt(rsaAmountWithTax)
        parcel.writeInt(rsaAmountWithoutTax)
        parcel.writeString(schemeCode)
        parcel.writeString(schemeName)
        parcel.writeString(validFromDay)
        parcel.writeString(validToDay)
        parcel.writeInt(wyhDiscount)
        parcel.writeString(wyhDiscountNote)
    }

    /**
     * Zero marks that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
