/*
 * Returns the created announcement's fields alongside a status code.
 */
package com.torvirel.cv.fleetannouncement.response

import com.torvirel.cv.alerts.responses.ResponseMessage
import com.torvirel.cv.fleetannouncement.requests.AnnouncementRequest

/**
 * The ResponseMessage type here comes from the alerts package.
 */
data class CreateAnnouncementResponse(
        val dataModel: AnnouncementRequest,
        val responseMessage: ResponseMessage,
        val statusCode: Int
)
