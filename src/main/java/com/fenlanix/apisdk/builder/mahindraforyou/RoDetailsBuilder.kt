/*
 * Builds an MfuApproveServiceEstimationRequest from an ro number, location code, parent group,
 * chassis and email, with user id and auth token as optional values set through chainable setters.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MfuApproveServiceEstimationRequest

class RoDetailsBuilder(
    private val roNumber: String,
    private val locationCode: String,
    private val parentGroup: String,
    private val chassisNumber: String,
    private val emailId: String
) {

    private var userId: String? = null
    private var authToken: String? = null

    fun setUserId(userId: String): RoDetailsBuilder {
        this.userId = userId
        return this
    }

    fun setAuthToken(authToken: String): RoDetailsBuilder {
        this.authToken = authToken
        return this
    }

    /**
     * emailId is required here and sits before userId and authToken, which are passed as null when
     * their setters were not called.
     */
    fun build(): MfuApproveServiceEstimationRequest {
        return MfuApproveServiceEstimationRequest(
            roNumber,
            locationCode,
            parentGroup,
            chassisNumber,
            emailId,
            userId,
            authToken
        )
    }
}
