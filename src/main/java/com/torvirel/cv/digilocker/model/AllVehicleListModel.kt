/*
 * Response wrapper pairing a mutable status code with an optional message and vehicle data.
 */
package com.torvirel.cv.digilocker.model

import com.torvirel.cv.alerts.responses.ResponseMessage

data class AllVehicleListModel(
    var statusCode: Int?,
    val responseMessage: ResponseMessage? = null,
    val dataModel: AllVehicleListDataModel? = null
)
