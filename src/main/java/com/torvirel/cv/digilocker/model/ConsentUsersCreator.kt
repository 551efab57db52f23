package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable

/** Reads a ConsentUsers in the order ConsentUsers.writeToParcel writes it. */
class ConsentUsersCreator : Parcelable.Creator<ConsentUsers> {
    override fun createFromParcel(`in`: Parcel): ConsentUsers {
        val consentRole = `in`.readString()
        val consentName = `in`.readString()
        val consentStatus = if (`in`.readInt() == 0) null else `in`.readInt()
        return ConsentUsers(consentRole, consentName, consentStatus)
    }

    override fun newArray(size: Int): Array<ConsentUsers?> = arrayOfNulls(size)
}
