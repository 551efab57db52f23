/*
 * Response with a status code, a list of messages and a single integer in dataModel, all nullable.
 */
package com.torvirel.cv.vehiclehealthstatus.response

import com.torvirel.cv.common.responses.models.ResponseMessage

data class AlertCountResponse (
    var statusCode:Int? = null,
    var responseMessage:List<ResponseMessage>? = null,
    var dataModel:Int? = null
)
