/*
 * Holds only a userId and authToken, both mutable and null by default.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUAppointmentCancelReasonMasterRequest( var userId: String? = null,
                                                    var authToken: String? = null) : ApiRequest
{
    override fun toString(): String {
        return "MFUAppointmentCancelReasonMasterRequest(userId=$userId, authToken=$authToken)"
    }
}
