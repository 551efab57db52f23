package com.fenlanix.apisdk.response.mahindraforyou.rsaScheme

import android.os.Parcel
import android.os.Parcelable

/**
 * This object **[RsaSchemeCreator]** is responsible of creating [RsaScheme]
 *
 */
object RsaSchemeCreator : Parcelable.Creator<RsaScheme> {

    override fun createFromParcel(parcel: Parcel) = RsaScheme(parcel)

    /**
     * Slots start null and are filled as each RsaScheme is read; a size of zero gives an empty
     * array.
     */
    override fun newArray(size: Int): Array<RsaScheme?> {
        return arrayOfNulls(size)
    }
}
