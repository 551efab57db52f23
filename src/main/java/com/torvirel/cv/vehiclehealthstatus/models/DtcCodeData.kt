/*
 * Gson-mapped payload pairing a length value with an untyped list of codes; toString labels its
 * output Data.
 */
package com.torvirel.cv.vehiclehealthstatus.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class DtcCodeData(
    @SerializedName("length") var length: Int? = null,
    @SerializedName("dtcCodes") var dtcCodes: ArrayList<Any> = arrayListOf()
) {
    override fun toString(): String {
        return "Data(length=$length, dtcCodes=$dtcCodes)"
    }
}
