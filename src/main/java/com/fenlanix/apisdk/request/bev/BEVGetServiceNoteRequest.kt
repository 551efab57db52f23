package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * Request to fetch a service note.
 *
 * @property mobileNumber  Mobile number
 * @property chassisNumber Vehicle chassis number
 */
data class BEVGetServiceNoteRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * This is written by hand, so new properties must be added here too. Nullable ones are left
     * unquoted.
     */
    override fun toString(): String =
        "BEVGetServiceNoteRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', authToken=$authToken)"
}
