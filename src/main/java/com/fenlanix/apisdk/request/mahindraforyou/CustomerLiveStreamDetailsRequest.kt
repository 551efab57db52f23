/*
 * Holds mobile and chassis numbers for a request, with userId and authToken as transient, mutable
 * fields that callers can set after construction.
 */
package com.fenlanix.apisdk.request.mahindraforyou

import com.fenlanix.apisdk.utils.ApiRequest

data class CustomerLiveStreamDetailsRequest(
    val mobileNumber: String,
    val chassisNumber: String,
    @Transient
    var userId: String? = null,
    @Transient
    var authToken: String? = null
) : ApiRequest {
    /**
     * Overrides the generated toString so that it lists all four values.
     */
    override fun toString(): String =
        "MFUCustomerLiveStreamDetailsRequest(mobileNumber='$mobileNumber', chassisNumber='$chassisNumber', userId=$userId, authToken=$authToken)"
}
