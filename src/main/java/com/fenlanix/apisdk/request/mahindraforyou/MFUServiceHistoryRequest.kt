/*
 * Asks for the service history of one chassis and mobile number; isThisYear, userId and authToken
 * are transient, so only the two strings reach field-based serializers.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class MFUServiceHistoryRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient val isThisYear: Boolean,
    @Transient var userId: String? = null,
    @Transient var authToken: String? = null
) : ApiRequest {
    override fun toString(): String =
        "MFUServiceHistoryRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', isThisYear=$isThisYear, userId=$userId, authToken=$authToken)"
}
