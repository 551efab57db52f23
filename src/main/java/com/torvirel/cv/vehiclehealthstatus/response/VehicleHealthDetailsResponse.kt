/*
 * Response wrapping one VehicleHealthDataModel with a status code and a single message, not a
 * list; every field is nullable and defaults to null.
 */
package com.torvirel.cv.vehiclehealthstatus.response

import com.torvirel.cv.common.responses.models.ResponseMessage
import com.torvirel.cv.vehiclehealthstatus.models.VehicleHealthDataModel

data class VehicleHealthDetailsResponse(
    var statusCode:Int? = null,
    var responseMessage:ResponseMessage? = null,
    var data:VehicleHealthDataModel? = null
)
