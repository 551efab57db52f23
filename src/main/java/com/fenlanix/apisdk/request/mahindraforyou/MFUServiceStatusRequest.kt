/*
 * Carries mobile and chassis numbers for a service-status request; userId and authToken start
 * null, stay mutable and are JVM-transient.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUServiceStatusRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {

    override fun toString(): String {
        return "MFUServiceStatusRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
    }

}
