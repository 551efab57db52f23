/*
 * Holds a driver add or list reply with a status, a message and a DriverIdRequest payload, all
 * nullable and mutable after parsing.
 */
package com.torvirel.cv.common.responses

import com.torvirel.cv.drivermanagement.requests.DriverIdRequest

data class CVAddOrListDriverResponse(
    var status: String? = null,
    var message: String? = null,
    var dataModel: DriverIdRequest? = null
) {
    override fun toString(): String {
        return "CVAddOrLisDriverResponse(status=$status, message=$message, dataModel=$dataModel)"
    }

}
