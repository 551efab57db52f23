/*
 * Carries only an auth token for the appointment cancel-reason master request; the token is not
 * marked transient.
 */
package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

data class BevAppointmentCancelReasonMasterRequest(
    var authToken: String? = null

) : ApiRequest {
    override fun toString(): String {
        return "BEVAppointmentCancelReasonMasterRequest(authToken=$authToken)"
    }
}
