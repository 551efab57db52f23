/*
 * Wraps a single announcement with a status code and message.
 */
package com.torvirel.cv.fleetannouncement.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

/**
 * The dataModel field defaults to null, so callers must handle a missing announcement.
 */
data class FleetAnnouncementByIdResponse(val dataModel: FleetAnnouncementModel? = null,
                                    val responseMessage: ResponseMessage,
                                    val statusCode: Int)
