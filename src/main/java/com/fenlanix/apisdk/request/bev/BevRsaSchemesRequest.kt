package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * The main details which need to by passed in body.
 */
data class BevRsaSchemesRequest(
    val mobileNumber: String,
    val modelGroupDesc: String,
    val chassisNumber: String,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Hand-written text uses the all-caps BEVRSA prefix and still includes authToken, which the
     * body omits.
     */
    override fun toString(): String {
        return "BEVRSASchemesRequest(mobileNumber='$mobileNumber', modelGroupDesc='$modelGroupDesc', chassisNumber='$chassisNumber', authToken=$authToken)"
    }
}
