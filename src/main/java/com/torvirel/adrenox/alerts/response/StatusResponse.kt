/*
 * Mutable response holding an optional status code and response message.
 */
package com.torvirel.adrenox.alerts.response

import com.torvirel.adrenox.pickupreminder.model.ResponseMessage

class StatusResponse(
    var statusCode: Int? = null,
    var responseMessage: ResponseMessage? = null
)
