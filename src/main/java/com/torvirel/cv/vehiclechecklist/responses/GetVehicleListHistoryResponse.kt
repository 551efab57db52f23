/*
 * Wraps a status code and message around a list of vehicle history models.
 */
package com.torvirel.cv.vehiclechecklist.responses

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclechecklist.models.VehicleHistoryDataModel

/**
 * A null list and an empty list are distinct states, because the default is null.
 */
data class GetVehicleListHistoryResponse (
    var statusCode : Int? = null,
    var responseMessage: ResponseMessage? = null,
    var dataModel: List<VehicleHistoryDataModel>? = null
)
