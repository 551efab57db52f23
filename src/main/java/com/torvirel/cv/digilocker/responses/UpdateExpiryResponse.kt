/*
 * Bundles a nullable status code with an optional server message and an optional expiry-date
 * payload, both null by default.
 */
package com.torvirel.cv.digilocker.responses

import com.torvirel.cv.alerts.responses.ResponseMessage

data class UpdateExpiryResponse (
    var statusCode: Int?,
    val responseMessage: ResponseMessage? = null,
    val dataModel: UpdateExpiryDateModel? = null
)
