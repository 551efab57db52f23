package com.fenlanix.apisdk.request.bev

import com.fenlanix.apisdk.utils.ApiRequest

/**
 * The main details which need to by passed in body.
 */
data class BevServiceHistoryRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient val isThisYear : Boolean,
    @Transient var authToken: String? = null
) : ApiRequest {
    /**
     * isThisYear is transient, so it is left out of the body; it shows here and in equality.
     */
    override fun toString(): String {
        return "BEVServiceHistoryRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', isThisYear=$isThisYear, authToken=$authToken)"
    }

}
