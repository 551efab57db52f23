/*
 * Reads a DocumentListDataModel back from a parcel, consuming values in exactly the order
 * writeToParcel produced them. A 0 presence int yields null and nothing more is read for that
 * field.
 */
package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable

class DocumentListDataModelCreator: Parcelable.Creator<DocumentListDataModel> {
    override fun createFromParcel(`in`: Parcel): DocumentListDataModel {
        val registrationNumber: String? = `in`.readString()
        val documentName: String? = `in`.readString()
        val expiryDate: String? = `in`.readString()
        val digiVerified: Int?
        val xmlObtained: Int?
        val expiryStatus: Int?
        digiVerified = if (`in`.readInt() == 0) null else `in`.readInt()
        xmlObtained = if (`in`.readInt() == 0) null else `in`.readInt()
        expiryStatus = if (`in`.readInt() == 0) null else `in`.readInt()
        var size: Int
        val consentUsers: ArrayList<ConsentUsers>?
        if (`in`.readInt() == 0) {
            consentUsers = null
        } else {
            size = `in`.readInt()
            // The list is presized from the count read from the parcel, and a count of 0 gives an
            // empty list.
            consentUsers = ArrayList<ConsentUsers>(size)
            for (i in 0 until size) {
                consentUsers.add(ConsentUsers.CREATOR.createFromParcel(`in`))
            }
        }
        val dlSignInInfo: DLSignInInfo? =
            if (`in`.readInt() == 0) null else DLSignInInfo.CREATOR.createFromParcel(`in`)
        // Read last with no marker, matching the final writeInt in writeToParcel.
        val selfUploaded: Int = `in`.readInt()
        return DocumentListDataModel(
            registrationNumber,
            documentName,
            expiryDate,
            digiVerified,
            xmlObtained,
            expiryStatus,
            consentUsers,
            dlSignInInfo,
            selfUploaded
        )
    }

    override fun newArray(size: Int): Array<DocumentListDataModel?> {
        return arrayOfNulls(size)
    }
}
