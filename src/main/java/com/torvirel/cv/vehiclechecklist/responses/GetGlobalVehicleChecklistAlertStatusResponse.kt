/*
 * Pairs a status code and message with a single global checklist alert status object.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclechecklist.models.GlobalVehicleChecklistAlertStatus

/**
 * Nullable defaults allow a no-argument instance; callers must check each field for null.
 */
data class GetGlobalVehicleChecklistAlertStatusResponse (
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: GlobalVehicleChecklistAlertStatus? = null
)
