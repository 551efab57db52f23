/*
 * Groups the vehicle and user ids with a list of OtherDocument entries. The callback reads only
 * documents, and only through null-safe calls.
 */
package com.torvirel.cv.vehicledocuments.models

import com.google.gson.annotations.SerializedName

data class OtherDocumentsDataModel(

    @SerializedName("vehicleId")
    var vehicleId: String? = null,

    @SerializedName("userId")
    var userId: String? = null,

    @SerializedName("documents")
    var documents: ArrayList<OtherDocument>

) {
    override fun toString(): String {
        return "OtherDocumentsDataModel(vehicleId=$vehicleId, userId=$userId, documents=$documents)"
    }
}
