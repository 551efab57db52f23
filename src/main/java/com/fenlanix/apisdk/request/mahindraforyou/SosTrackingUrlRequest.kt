/*
 * Names a vehicle by mobile and chassis number for an SOS tracking URL lookup; user id and token
 * are transient, null by default.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class SosTrackingUrlRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null,
) : ApiRequest {
    override fun toString(): String {
        return "MFUGetSosTrackingUrlRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
    }
}
