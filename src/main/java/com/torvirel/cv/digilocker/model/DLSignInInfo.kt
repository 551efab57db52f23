/*
 * Parcelable pair of a document URI and an access token, written as two strings in that order;
 * DLSignInInfoCreator must read them back in the same order.
 */
package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable

data class DLSignInInfo(
    var docUri: String?,
    var accessToken: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(docUri)
        out.writeString(accessToken)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DLSignInInfo> = DLSignInInfoCreator()
    }
}
