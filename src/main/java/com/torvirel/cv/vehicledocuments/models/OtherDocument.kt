/*
 * Holds one document entry as Gson maps it from JSON. Every field is nullable and defaults to
 * null, so a missing key leaves that property unset. The callback reads the page URLs, expiry
 * date, title and id of the first entry.
 */
package com.torvirel.cv.vehicledocuments.models

import com.google.gson.annotations.SerializedName

data class OtherDocument(

    @SerializedName("pageOneUrl")
    var pageOneUrl: String? = null,

    @SerializedName("pageTwoUrl")
    var pageTwoUrl: String? = null,

    @SerializedName("expiryDate")
    var expiryDate: String? = null,

    @SerializedName("documentType")
    var documentType: Int? = null,
    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("documentId")
    var documentId: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("uploadedOn")
    var uploadedOn: String? = null

) {

    override fun toString(): String {
        return "OtherDocuments(pageOneUrl=$pageOneUrl, pageTwoUrl=$pageTwoUrl, expiryDate=$expiryDate, documentType=$documentType, count=$count, documentId=$documentId, title=$title, uploadedOn=$uploadedOn)"
    }
}
