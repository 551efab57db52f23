/*
 * Parcelable record for one document whose writeToParcel writes fields in a fixed order that
 * DocumentListDataModelCreator reads back one for one, so a change to either side needs the same
 * change on the other. Each nullable field is preceded by a 0/1 presence int.
 */
package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable

data class DocumentListDataModel(
        var registrationNumber: String?,
        var documentName: String?,
        var expiryDate: String?,
        var digiVerified: Int?,
        var xmlObtained: Int?,
        var expiryStatus: Int?,
        var consentUsers: List<ConsentUsers>?,
        var dlSignInInfo: DLSignInInfo?,
        var selfUploaded: Int
) :Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(registrationNumber)
        out.writeString(documentName)
        out.writeString(expiryDate)
        // A nullable Int is written as 1 then its value, so 5 becomes 1,5, while null becomes a
        // lone 0.
        if (digiVerified != null) {
            out.writeInt(1)
            out.writeInt(digiVerified!!)
        } else out.writeInt(0)
        if (xmlObtained != null) {
            out.writeInt(1)
            out.writeInt(xmlObtained!!)
        } else out.writeInt(0)
        if (expiryStatus != null) {
            out.writeInt(1)
            out.writeInt(expiryStatus!!)
        } else out.writeInt(0)

        // The list is written as a marker, a count, then each element; an empty list writes 1,0
        // and reads back as an empty list rather than null.
        if (consentUsers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(consentUsers!!.size)
            for (consentUsers in consentUsers!!) {
                consentUsers.writeToParcel(out, flags)
            }
        }
        if (dlSignInInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dlSignInInfo?.writeToParcel(out, flags)
        }
        // selfUploaded is non-null, so it goes last with no presence marker.
        out.writeInt(selfUploaded)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentListDataModel> = DocumentListDataModelCreator()
    }


}
