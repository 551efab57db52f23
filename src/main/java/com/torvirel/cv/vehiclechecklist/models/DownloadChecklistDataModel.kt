/*
 * Carries a checklist download reply: the PDF content as a string, plus a message.
 */
package com.torvirel.cv.vehiclechecklist.models

import com.google.gson.annotations.SerializedName

data class DownloadChecklistDataModel(
    @SerializedName("pdf_content")
    var pdfContent: String? = null,
    @SerializedName("message")
    var message: String? = null
) {
    override fun toString(): String {
        return "DownloadChecklistDatamodel(pdfContent=$pdfContent, message=$message)"
    }
}
