/*
 * Response wrapper holding a mutable status code, an optional message and a list of document
 * records.
 */
package com.torvirel.cv.digilocker.model

import com.torvirel.cv.alerts.responses.ResponseMessage

data class DigiLockerDocumentListDataModel(
    var statusCode: Int?,
    val responseMessage: ResponseMessage? = null,
    val dataModel: List<DocumentListDataModel>? = null
)
