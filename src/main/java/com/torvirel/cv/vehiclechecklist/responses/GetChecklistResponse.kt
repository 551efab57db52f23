/*
 * Wraps a status code and message around a list of checklist item models.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclechecklist.models.VehicleChecklistItemModel

/**
 * The list itself may be null, as distinct from empty, since it defaults to null.
 */
data class GetChecklistResponse (
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: List<VehicleChecklistItemModel>? = null
)
