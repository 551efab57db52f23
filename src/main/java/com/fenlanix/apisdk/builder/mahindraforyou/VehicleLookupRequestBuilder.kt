/*
 * Pairs a mobile number and a chassis number with an optional user id and auth token, then wraps
 * them in an MFUServiceStatusRequest when build is called.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFUServiceStatusRequest

class VehicleLookupRequestBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String
) {
    /**
     * This is null until setUserId is called, and it cannot be reset to null afterwards.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFUServiceStatusRequest {
        // The two required strings are positional, so their order must match the request's
        // constructor.
        return MFUServiceStatusRequest(mobileNumber, chassisNumber, userId, authToken)
    }

    fun setAuthToken(authToken: String): VehicleLookupRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): VehicleLookupRequestBuilder {
        this.userId = userId
        return this
    }
}
