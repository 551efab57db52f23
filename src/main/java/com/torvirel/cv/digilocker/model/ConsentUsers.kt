/*
 * Parcelable holder for one consent entry's role, name and status. A null status is written as 0;
 * otherwise 1 and the status go to CommonUtils.writeIntPair.
 */
package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable
import com.torvirel.cv.common.activities.CommonUtils

data class ConsentUsers(
    var consentRole: String?,
    var consentName: String?,
    var consentStatus: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(consentRole)
        out.writeString(consentName)
        if(consentStatus == null)
            out.writeInt(0)
        else CommonUtils.writeIntPair(out, 1,consentStatus!!)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentUsers> = ConsentUsersCreator()
    }
}
