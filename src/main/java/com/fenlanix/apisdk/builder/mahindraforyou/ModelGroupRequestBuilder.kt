/*
 * Builds an MFURSASchemesRequest from a mobile number, a model group description and a chassis
 * number. The user id and auth token can be attached through setters that return the builder, so
 * calls can be chained before build.
 */
package com.fenlanix.apisdk.builder.mahindraforyou

import com.fenlanix.apisdk.request.mahindraforyou.MFURSASchemesRequest

class ModelGroupRequestBuilder(
    private val mobileNumber: String,
    private val modelGroupDesc: String,
    private val chassisNumber: String
) {
    /**
     * This is null until setUserId is called, and build forwards whatever it holds at that moment.
     */
    private var userId: String? = null
    private var authToken: String? = null

    fun build(): MFURSASchemesRequest {
        // All five arguments are positional, so the order of the three string inputs must match
        // the request's parameter order.
        return MFURSASchemesRequest(mobileNumber, modelGroupDesc, chassisNumber, userId, authToken)
    }

    fun setAuthToken(authToken: String): ModelGroupRequestBuilder {
        this.authToken = authToken
        return this
    }

    fun setUserId(userId: String): ModelGroupRequestBuilder {
        this.userId = userId
        return this
    }
}
