/*
 * Carries only a transient, nullable auth token for the booking cancellation reason master
 * request.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevBookingCancellationReasonMasterRequest(
    @Transient
    var authToken: String? = null
) : ApiRequest {
    override fun toString(): String {
        return "BEVBookingCancellationReasonMasterRequest(authToken=$authToken)"
    }
}
