/*
 * Wraps audience data with a status code and message.
 */
package com.torvirel.cv.fleetannouncement.response

import com.torvirel.cv.alerts.responses.ResponseMessage
import com.torvirel.cv.fleetannouncement.models.AudienceModel

/**
 * Both dataModel and responseMessage here are non-null.
 */
data class GetAudienceResponse(
    val dataModel: AudienceModel,
    val responseMessage: ResponseMessage,
    val statusCode: Int
)
