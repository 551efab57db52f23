/*
 * Wraps a user's announcement list with a status code and message.
 */
package com.torvirel.cv.fleetannouncement.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel

/**
 * The dataModel field defaults to null, which is distinct from an empty list.
 */
data class FleetAnnouncementByUserResponse (val dataModel: List<FleetAnnouncementModel>? = null,
                                       val responseMessage: ResponseMessage,
                                       val statusCode: Int)
