package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request for KM master list.
 *
 * @property mobileNumber  Mobile number
 * @property chassisNumber Vehicle chassis number
 */
data class BEVKMMasterListRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * Hand-written, so new properties must be added here. Required strings are single-quoted,
     * nullable ones bare.
     */
    override fun toString(): String =
        "BEVKMMasterListRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
}
