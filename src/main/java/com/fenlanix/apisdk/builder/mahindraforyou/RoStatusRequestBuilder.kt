/*
 * Collects the mobile number, chassis number, parent group, registration number and RO number for
 * an MfuViewRoRequest. The user id and auth token can be chained in through setters before build
 * creates the request from all seven values.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MfuViewRoRequest

class RoStatusRequestBuilder(
    private val mobileNumber: String,
    private val chassisNumber: String,
    private val parentGroup: String,
    private val registrationNumber: String,
    private val roNumber: String
) {
    /**
     * Both optional fields start as null and keep that value in the request if their setters are
     * never called.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MfuViewRoRequest {
        // These arguments are positional strings, so a swapped pair, such as the registration
        // number and RO number, would compile but send the wrong values.
        return MfuViewRoRequest(
            mobileNumber,
            chassisNumber,
            parentGroup,
            registrationNumber,
            roNumber,
            userId,
            authToken
        )
    }

    fun setAuthToken(authToken: String): RoStatusRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): RoStatusRequestBuilder {
        this.userId = userId
        return this
    }
}
