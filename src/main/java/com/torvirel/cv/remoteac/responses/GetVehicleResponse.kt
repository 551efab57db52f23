/*
 * A plain class rather than a data class, so equality is by reference; its status is a String.
 */
package com.torvirel.cv.remoteac.responses

import com.torvirel.cv.common.responses.models.ResponseMessage

class GetVehicleResponse(
    val status: String,
    val message: ResponseMessage,
    var data: GetVehicle
)
