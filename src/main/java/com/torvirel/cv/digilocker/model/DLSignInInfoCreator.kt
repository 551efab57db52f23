/*
 * Rebuilds a DLSignInInfo by reading two nullable strings in constructor order, so the parcel must
 * hold exactly those two strings next.
 */
package com.torvirel.cv.digilocker.model

import android.os.Parcel
import android.os.Parcelable

class DLSignInInfoCreator: Parcelable.Creator<DLSignInInfo> {
    override fun createFromParcel(`in`: Parcel): DLSignInInfo {
        return DLSignInInfo(`in`.readString(),`in`.readString())
    }

    override fun newArray(size: Int): Array<DLSignInInfo?> {
        return arrayOfNulls(size)
    }


}
