/*
 * Request holding only a nullable authToken var that defaults to null; unlike the other requests
 * here, it is not marked @Transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class BookingCancellationReasonMasterRequest(
    var authToken: String ?=null
) : ApiRequest {
    override fun toString(): String =
        "MFUBookingCancellationReasonMasterRequest(authToken=$authToken)"
}
